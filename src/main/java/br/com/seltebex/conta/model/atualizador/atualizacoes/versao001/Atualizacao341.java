/*
 * Creates table LIBERADO_ESOCIAL, whose one UUID column, IDCLIENTE, is also its primary key.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao341 extends AtualizacaoDeBancoBase {

    public Atualizacao341(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE LIBERADO_ESOCIAL ( ");
        sql.append(" \tIDCLIENTE UUID NOT NULL, ");
        // Because the key is the only column, each client id can appear at most once.
        sql.append(" \tCONSTRAINT PK_LIBERADO_ESOCIAL PRIMARY KEY (IDCLIENTE) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
