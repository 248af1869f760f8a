/*
 * Creates the SISTEMAINSTANCIA table holding a UUID key, a name and a URL. It has no unique
 * constraint other than the primary key and no audit columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao004 extends AtualizacaoDeBancoBase {

	public Atualizacao004(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE SISTEMAINSTANCIA ");
		sql.append(" ( ");
		sql.append("   IDSISTEMAINSTANCIA UUID NOT NULL, ");
		sql.append("   NOME VARCHAR(100) NOT NULL, ");
		sql.append("   URL VARCHAR(100) NOT NULL, ");
		sql.append("   CONSTRAINT PK_SISTEMAINSTANCIA PRIMARY KEY (IDSISTEMAINSTANCIA) ");
		sql.append(" ); ");

		executor.executar(sql);

	}

}
