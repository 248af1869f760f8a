/*
 * Creates the SISTEMA table with name, URL, display order and an optional logo with its MIME type.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao003 extends AtualizacaoDeBancoBase {

	public Atualizacao003(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE SISTEMA ");
		sql.append(" ( ");
		sql.append("   IDSISTEMA UUID NOT NULL, ");
		sql.append("   NOME VARCHAR(100) NOT NULL, ");
		sql.append("   URL VARCHAR(100) NOT NULL, ");
		sql.append("   ORDEM INTEGER NOT NULL, ");
		// The two logo columns are the only ones that allow NULL, so a system can be stored
		// without a logo.
		sql.append("   IMAGEMLOGO OID, ");
		sql.append("   MIMEIMAGEMLOGO VARCHAR(100), ");
		sql.append("   CONSTRAINT PK_SISTEMA PRIMARY KEY (IDSISTEMA) ");
		sql.append(" ); ");
		// System names must be unique.
		sql.append(" ALTER TABLE SISTEMA ADD CONSTRAINT AK_SISTEMA_01 UNIQUE (NOME); ");

		executor.executar(sql);

	}

}
