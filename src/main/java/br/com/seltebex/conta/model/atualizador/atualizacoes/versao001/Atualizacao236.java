/*
 * Adds a nullable SENHACPFMD5 VARCHAR(32) column to USUARIO. It stays NULL until Atualizacao244
 * copies SENHAMD5 into it, and only then can it be made NOT NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao236 extends AtualizacaoDeBancoBase {

	public Atualizacao236(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN SENHACPFMD5 VARCHAR(32); ");		
		executor.executar(sql);
	}
}
