/*
 * Adds a nullable SENHAAPELIDOMD5 VARCHAR(32) column to USUARIOSOLICITACAO. It stays NULL until
 * Atualizacao248 copies SENHAMD5 into it, before the NOT NULL change.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao238 extends AtualizacaoDeBancoBase {

	public Atualizacao238(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD COLUMN SENHAAPELIDOMD5 VARCHAR(32); ");		
		executor.executar(sql);
	}
}
