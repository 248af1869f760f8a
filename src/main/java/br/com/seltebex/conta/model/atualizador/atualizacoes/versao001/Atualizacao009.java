/*
 * Creates the PAPELACAO table that gives a role an integer permission level on an action, with
 * audit columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao009 extends AtualizacaoDeBancoBase {

	public Atualizacao009(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE PAPELACAO ");
		sql.append(" ( ");
		sql.append("   IDPAPELACAO UUID NOT NULL, ");
		sql.append("   IDPAPEL UUID NOT NULL, ");
		sql.append("   IDACAO UUID NOT NULL, ");
		sql.append("   NIVELPERMISSAO INTEGER NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_PAPELACAO PRIMARY KEY (IDPAPELACAO) ");
		sql.append(" ); ");
		// The unique pair of role and action allows only one permission row per role for each
		// action.
		sql.append(" ALTER TABLE PAPELACAO ADD CONSTRAINT AK_PAPELACAO_01 UNIQUE (IDPAPEL, IDACAO); ");
		// The foreign keys need PAPEL and ACAO, so the updates that create them must have run
		// first.
		sql.append(" ALTER TABLE PAPELACAO ADD CONSTRAINT FK_PAPELACAO_PAPEL FOREIGN KEY (IDPAPEL) REFERENCES PAPEL(IDPAPEL); ");
		sql.append(" ALTER TABLE PAPELACAO ADD CONSTRAINT FK_PAPELACAO_ACAO FOREIGN KEY (IDACAO) REFERENCES ACAO(IDACAO); ");

		executor.executar(sql);

	}

}
