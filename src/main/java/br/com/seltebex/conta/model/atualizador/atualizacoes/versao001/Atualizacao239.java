/*
 * Adds a nullable SENHACPFMD5 VARCHAR(32) column to USUARIOSOLICITACAO. It stays NULL until
 * Atualizacao249 copies SENHAMD5 into it, before the NOT NULL change.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao239 extends AtualizacaoDeBancoBase {

	public Atualizacao239(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD COLUMN SENHACPFMD5 VARCHAR(32); ");		
		executor.executar(sql);
	}
}
