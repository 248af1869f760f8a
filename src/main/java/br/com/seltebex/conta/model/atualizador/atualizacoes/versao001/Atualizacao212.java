/*
 * Inserts four MODULO rows in one SQL batch handed to the executor. Each row's second value points
 * at an instance id seeded by Atualizacao211.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao212 extends AtualizacaoDeBancoBase
{
    public Atualizacao212(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // The first value is this module's own id, which Atualizacao215 reuses for its license
        // rows, so changing it here means changing it there too.
        sql.append(" INSERT INTO MODULO VALUES('9c962271-4e34-4214-e38b-c327484d7ace', '431765be-e64f-ae5f-b4f9-8d3daeee88a2', 'Gerais Seltebex', 900); ");
        sql.append(" INSERT INTO MODULO VALUES('2af70226-5e15-0dfa-c12b-7ea99ff7ff83', '7015f4da-bfe5-8877-61eb-a64168b59750', 'Contabilidade Seltebex', 901); ");
        sql.append(" INSERT INTO MODULO VALUES('0a4575a0-5c5a-5b41-f628-3099c650c7c9', '3acd4187-cb88-6bce-cfcc-f002228679fe', 'Licitação Seltebex', 902); ");
        sql.append(" INSERT INTO MODULO VALUES('b6fc9cc1-13a9-31ac-73d4-045f404892f8', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'Portal da Transparência Seltebex', 903); ");

        executor.executar(sql);
    }
}
