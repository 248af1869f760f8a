/*
 * Creates INSTANCIACLIENTE, which links a SISTEMAINSTANCIA row to a CLIENTE row under its own UUID
 * key. It then adds a unique key on the pair and a foreign key to each table, in a single executor
 * call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao031 extends AtualizacaoDeBancoBase {

	public Atualizacao031(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" CREATE TABLE INSTANCIACLIENTE ( ");
		sql.append(" 	IDINSTANCIACLIENTE UUID NOT NULL, ");
		sql.append(" 	IDSISTEMAINSTANCIA UUID NOT NULL, ");
		sql.append(" 	IDCLIENTE UUID NOT NULL, ");
		sql.append(" 	CONSTRAINT PK_INSTANCIACLIENTE PRIMARY KEY (IDINSTANCIACLIENTE) ");
		sql.append(" ); ");
		// The unique pair stops the same client from being linked to the same instance twice,
		// while one client can still be linked to several instances.
		sql.append(" ALTER TABLE INSTANCIACLIENTE ADD CONSTRAINT AK_INSTANCIACLIENTE_01 UNIQUE (IDSISTEMAINSTANCIA, IDCLIENTE); ");
		sql.append(" ALTER TABLE INSTANCIACLIENTE ADD CONSTRAINT FK_INSTANCIACLIENTE_CLIENTE FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE(IDCLIENTE); ");
		sql.append(" ALTER TABLE INSTANCIACLIENTE ADD CONSTRAINT FK_INSTANCIACLIENTE_SISTEMAINSTANCIA FOREIGN KEY (IDSISTEMAINSTANCIA) REFERENCES SISTEMAINSTANCIA(IDSISTEMAINSTANCIA); ");

		executor.executar(sql);
	}

}
