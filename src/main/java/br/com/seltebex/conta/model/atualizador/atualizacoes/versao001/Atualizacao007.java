/*
 * Creates the PAPELUSUARIO table linking users to roles, with an integer EHDEFAULT flag and audit
 * columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao007 extends AtualizacaoDeBancoBase {

	public Atualizacao007(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE PAPELUSUARIO ");
		sql.append(" ( ");
		sql.append("   IDPAPELUSUARIO UUID NOT NULL, ");
		sql.append("   IDPAPEL UUID NOT NULL, ");
		sql.append("   IDUSUARIO UUID NOT NULL, ");
		sql.append("   EHDEFAULT INTEGER NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_PAPELUSUARIO PRIMARY KEY (IDPAPELUSUARIO) ");
		sql.append(" ); ");
		// The unique pair of role and user stops the same role from being assigned twice to one
		// user.
		sql.append(" ALTER TABLE PAPELUSUARIO ADD CONSTRAINT AK_PAPELUSUARIO_01 UNIQUE (IDPAPEL, IDUSUARIO); ");
		// The foreign keys point to USUARIO and PAPEL, so both tables must exist before this
		// update runs.
		sql.append(" ALTER TABLE PAPELUSUARIO ADD CONSTRAINT FK_PAPELUSUARIO_US FOREIGN KEY (IDUSUARIO) REFERENCES USUARIO(IDUSUARIO); ");
		sql.append(" ALTER TABLE PAPELUSUARIO ADD CONSTRAINT FK_PAPELUSUARIO_PA FOREIGN KEY (IDPAPEL) REFERENCES PAPEL(IDPAPEL); ");

		executor.executar(sql);

	}

}
