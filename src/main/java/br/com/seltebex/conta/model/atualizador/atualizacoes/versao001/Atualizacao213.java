/*
 * Links each of the four instances from Atualizacao211 to one shared id through instanciacliente,
 * sending all four inserts in a single executor call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao213 extends AtualizacaoDeBancoBase
{
    public Atualizacao213(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // The instance id appears as both the first and second value, and the third value is the
        // same in every row. Atualizacao215 and Atualizacao216 use that same third id.
        sql.append(" INSERT INTO instanciacliente VALUES('431765be-e64f-ae5f-b4f9-8d3daeee88a2', '431765be-e64f-ae5f-b4f9-8d3daeee88a2', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");
        sql.append(" INSERT INTO instanciacliente VALUES('7015f4da-bfe5-8877-61eb-a64168b59750', '7015f4da-bfe5-8877-61eb-a64168b59750', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");
        sql.append(" INSERT INTO instanciacliente VALUES('3acd4187-cb88-6bce-cfcc-f002228679fe', '3acd4187-cb88-6bce-cfcc-f002228679fe', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");
        sql.append(" INSERT INTO instanciacliente VALUES('e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");

        executor.executar(sql);
    }
}
