/*
 * Creates table POLITICA, keyed by IDPOLITICA. It holds a description, a key string, an optional
 * text model and four audit columns, and is created by one statement sent through the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao342 extends AtualizacaoDeBancoBase {

    public Atualizacao342(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE POLITICA( ");
        sql.append("\tIDPOLITICA UUID NOT NULL, ");
        sql.append("\tDESCRICAO VARCHAR(100) NOT NULL, ");
        sql.append("\tCHAVE VARCHAR(100) NOT NULL, ");
        // MODELO is the only nullable column. Every other column, including both audit user ids
        // and both timestamps, must be supplied on insert.
        sql.append("\tMODELO TEXT NULL, ");
        sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
        sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
        sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
        sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
        sql.append("   CONSTRAINT PK_POLITICA PRIMARY KEY (IDPOLITICA) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
