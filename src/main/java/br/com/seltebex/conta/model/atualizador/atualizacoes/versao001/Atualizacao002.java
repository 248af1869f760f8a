/*
 * Creates the CLIENTE table, keyed by a UUID, with a name of up to 100 characters, an integer
 * IDNOSCA and audit columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao002 extends AtualizacaoDeBancoBase {

	public Atualizacao002(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE CLIENTE ");
		sql.append(" ( ");
		sql.append("   IDCLIENTE UUID NOT NULL, ");
		sql.append("   NOME VARCHAR(100) NOT NULL, ");
		sql.append("   IDNOSCA INTEGER NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_CLIENTE PRIMARY KEY (IDCLIENTE) ");
		sql.append(" ); ");
		// IDNOSCA is made unique, so no two clients can share that integer value.
		sql.append(" ALTER TABLE CLIENTE ADD CONSTRAINT AK_CLIENTE_01 UNIQUE (IDNOSCA); ");

		executor.executar(sql);

	}

}
