/*
 * Creates CONFIGURACAOENVIOEMAIL to hold an SMTP host, port, user and password per client, along
 * with creator and updater audit fields. It then adds a unique key and a foreign key on IDCLIENTE,
 * and the whole script goes to the executor in one call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao021 extends AtualizacaoDeBancoBase {

	public Atualizacao021(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" CREATE TABLE CONFIGURACAOENVIOEMAIL ");
		sql.append(" ( ");
		sql.append("   IDCONFIGURACAOENVIOEMAIL UUID NOT NULL, ");
		sql.append("   IDCLIENTE UUID NOT NULL, ");
		sql.append("   SMTPHOST VARCHAR(250) NOT NULL, ");
		// The port is stored as text of at most nine characters, not as a number.
		sql.append("   SMTPPORT VARCHAR(9) NOT NULL, ");
		sql.append("   SMTPUSER VARCHAR(250) NOT NULL, ");
		sql.append("   SMTPPASSWORD VARCHAR(32) NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_CONFEMAIL PRIMARY KEY (IDCONFIGURACAOENVIOEMAIL) ");
		sql.append(" ); ");
		// The unique constraint limits each client to a single row, and the foreign key requires
		// that client to exist in CLIENTE.
		sql.append(" ALTER TABLE CONFIGURACAOENVIOEMAIL ADD CONSTRAINT AK_CONFEMAIL_01 UNIQUE (IDCLIENTE); ");
		sql.append(" ALTER TABLE CONFIGURACAOENVIOEMAIL ADD CONSTRAINT FK_CONFEMAIL_CLI FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE(IDCLIENTE); ");

		executor.executar(sql);
	}

}
