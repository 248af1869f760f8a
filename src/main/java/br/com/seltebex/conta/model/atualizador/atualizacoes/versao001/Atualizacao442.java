/*
 * Adds two timestamp columns to USUARIO, sending both statements as one SQL batch through the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao442 extends AtualizacaoDeBancoBase {

	public Atualizacao442(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// These statements have no IF NOT EXISTS, so running them against a table that already has
		// the columns makes them fail.
		sql.append(" ALTER TABLE USUARIO ADD COLUMN DATAVALIDADESENHA TIMESTAMP; ");
		sql.append(" ALTER TABLE USUARIO ADD COLUMN DATAVALIDADESENHASCP TIMESTAMP; ");

		executor.executar(sql);
	}
}
