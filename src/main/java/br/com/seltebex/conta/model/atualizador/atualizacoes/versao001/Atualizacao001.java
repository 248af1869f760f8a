/*
 * Creates the USUARIO table, keyed by a UUID, with login, a 32-character password hash, name and
 * creator/updater audit columns, and makes each login unique.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao001 extends AtualizacaoDeBancoBase {

	public Atualizacao001(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE USUARIO ");
		sql.append(" ( ");
		sql.append("   IDUSUARIO UUID NOT NULL, ");
		sql.append("   LOGIN VARCHAR(255) NOT NULL, ");
		sql.append("   SENHAMD5 VARCHAR(32) NOT NULL, ");
		sql.append("   NOME VARCHAR(255) NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_USUARIO PRIMARY KEY (IDUSUARIO) ");
		sql.append(" ); ");
		// The unique constraint on LOGIN goes in the same string after the CREATE, separated by a
		// semicolon, because it needs the table to exist already.
		sql.append(" ALTER TABLE USUARIO ADD CONSTRAINT AK_USUARIO_01 UNIQUE (LOGIN); ");

		executor.executar(sql);

	}

}
