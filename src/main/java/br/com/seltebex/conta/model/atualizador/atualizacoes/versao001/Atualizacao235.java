/*
 * Adds a nullable CPF VARCHAR(11) column to USUARIO, exactly wide enough for the 11-character
 * SUBSTRING of LOGIN that Atualizacao241 writes into it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao235 extends AtualizacaoDeBancoBase {

	public Atualizacao235(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN CPF VARCHAR(11); ");		
		executor.executar(sql);
	}
}
