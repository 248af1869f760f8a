/*
 * Creates four licenca rows that tie the shared id from Atualizacao213 to each module inserted by
 * Atualizacao212, sent together in one executor call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao215 extends AtualizacaoDeBancoBase
{
    public Atualizacao215(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // The third value must match a MODULO id from Atualizacao212. The last value is a fixed
        // date literal, so every license row carries the same value rather than one computed at
        // run time.
        sql.append(" INSERT INTO licenca VALUES('8e68bfb9-405b-0004-6096-3f8d1a46cdc9', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', '9c962271-4e34-4214-e38b-c327484d7ace', '2021-12-31'); ");
        sql.append(" INSERT INTO licenca VALUES('6073dd5a-6625-dd6d-e51c-21aa9adbd213', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', '2af70226-5e15-0dfa-c12b-7ea99ff7ff83', '2021-12-31'); ");
        sql.append(" INSERT INTO licenca VALUES('ae01dc8d-796e-bd47-9d3e-d7375e2e50db', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', '0a4575a0-5c5a-5b41-f628-3099c650c7c9', '2021-12-31'); ");
        sql.append(" INSERT INTO licenca VALUES('85d42ca2-697c-0952-1b61-d20f37f208df', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'b6fc9cc1-13a9-31ac-73d4-045f404892f8', '2021-12-31'); ");

        executor.executar(sql);
    }
}
