/*
 * Creates table CHAT, keyed by a uuid and tied to a CLIENTE row, with audit columns;
 * Atualizacao364 and Atualizacao365 reference its key, so it must exist before they run.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao363 extends AtualizacaoDeBancoBase {
    public Atualizacao363(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE IF NOT EXISTS CHAT( ");
        sql.append("	IDCHAT UUID NOT NULL, ");
        sql.append("	IDCLIENTE UUID NOT NULL, ");
        sql.append("	IDUSUARIOCRIADOR UUID NOT NULL, ");
        sql.append("	DATACRIACAO TIMESTAMP NOT NULL, ");
        sql.append("	IDUSUARIOATUALIZADOR UUID NULL, ");
        sql.append("	DATAATUALIZACAO TIMESTAMP NULL, ");
        sql.append("	CONSTRAINT PK_CHAT PRIMARY KEY (IDCHAT), ");
        // CLIENTE must already exist, or PostgreSQL rejects the whole CREATE and no table is made.
        sql.append("   CONSTRAINT FK_CHAT_CLIENTE FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE (IDCLIENTE) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
