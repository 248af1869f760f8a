/*
 * Adds a nullable SENHAAPELIDOMD5 VARCHAR(32) column to USUARIO. It stays NULL until
 * Atualizacao245 copies SENHAMD5 into it, and only then can it be made NOT NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao237 extends AtualizacaoDeBancoBase {

	public Atualizacao237(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN SENHAAPELIDOMD5 VARCHAR(32); ");		
		executor.executar(sql);
	}
}
