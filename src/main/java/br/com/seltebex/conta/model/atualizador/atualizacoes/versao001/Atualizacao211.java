/*
 * Seeds four SISTEMAINSTANCIA rows through one raw SQL batch run by the inherited executor. Later
 * updates in this package reuse these ids, so this one must run before them.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao211 extends AtualizacaoDeBancoBase
{
    public Atualizacao211(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // Each statement starts with a space and ends with a semicolon, which keeps the appended
        // strings separate. The VALUES clause has no column list, so it relies on the table's
        // column order.
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('431765be-e64f-ae5f-b4f9-8d3daeee88a2', 'Gerais Seltebex', 'https://localhost:4203'); ");
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('7015f4da-bfe5-8877-61eb-a64168b59750', 'Contabilidade Seltebex', 'https://localhost:4204'); ");
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('3acd4187-cb88-6bce-cfcc-f002228679fe', 'Licitação Seltebex', 'https://localhost:4205'); ");
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'Portal da Transparência Seltebex', 'https://localhost:4206'); ");

        executor.executar(sql);
    }
}
