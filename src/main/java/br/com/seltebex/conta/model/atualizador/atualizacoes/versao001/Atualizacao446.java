/*
 * Creates the FLAG table, which ties each flag text to a user. It then adds a foreign key to
 * USUARIO in the same SQL batch.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao446 extends AtualizacaoDeBancoBase {

	public Atualizacao446(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" CREATE TABLE FLAG ( ");
		sql.append(" \tIDFLAG UUID NOT NULL, ");
		sql.append(" \tIDUSUARIO UUID NOT NULL, ");
		// FLAGATIVA holds a one-character marker that defaults to 'S' when an insert omits it.
		sql.append(" \tFLAGATIVA VARCHAR(1) DEFAULT 'S', ");
		sql.append(" \tFLAG VARCHAR(250), ");
		// The creator and creation time are required. The updater fields may stay null until a row
		// is changed.
		sql.append("\tIDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("\tDATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("\tIDUSUARIOATUALIZADOR UUID NULL, ");
		sql.append("\tDATAATUALIZACAO TIMESTAMP NULL, ");
		sql.append(" \tCONSTRAINT PK_FLAG PRIMARY KEY (IDFLAG)");
		sql.append(" ); ");

		// The foreign key means every IDUSUARIO in FLAG must match an existing USUARIO row, so
		// inserts naming an unknown user are rejected.
		sql.append(" ALTER TABLE FLAG ADD CONSTRAINT FK_FLAG_US FOREIGN KEY (IDUSUARIO) REFERENCES USUARIO(IDUSUARIO); ");

		executor.executar(sql);
	}

}
