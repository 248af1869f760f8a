/*
 * Creates the LICENCA table, which records up to when a client may log in to a given module.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao010 extends AtualizacaoDeBancoBase {

	public Atualizacao010(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE LICENCA ");
		sql.append(" ( ");
		sql.append("   IDLICENCA UUID NOT NULL, ");
		sql.append("   IDCLIENTE UUID NOT NULL, ");
		sql.append("   IDMODULO UUID NOT NULL, ");
		sql.append("   PODELOGARATE TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_LICENCA PRIMARY KEY (IDLICENCA) ");
		sql.append(" ); ");
		// Uniqueness on client and module allows at most one licence for each client and module
		// pair.
		sql.append(" ALTER TABLE LICENCA ADD CONSTRAINT AK_LICENCA_01 UNIQUE (IDCLIENTE, IDMODULO); ");
		// These foreign keys require MODULO and CLIENTE to have been created by earlier updates.
		sql.append(" ALTER TABLE LICENCA ADD CONSTRAINT FK_LICENCA_MOD FOREIGN KEY (IDMODULO) REFERENCES MODULO(IDMODULO); ");
		sql.append(" ALTER TABLE LICENCA ADD CONSTRAINT FK_LICENCA_CLI FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE(IDCLIENTE); ");

		executor.executar(sql);

	}

}
