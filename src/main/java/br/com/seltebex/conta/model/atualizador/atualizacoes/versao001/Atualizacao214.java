/*
 * Adds four instanciasistema rows, one per instance seeded by Atualizacao211, as one SQL batch run
 * through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao214 extends AtualizacaoDeBancoBase
{
    public Atualizacao214(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // All three values in each row are the same id, so the row maps an instance to itself.
        // Changing an instance id means editing every file from Atualizacao211 to Atualizacao216
        // that repeats it.
        sql.append(" INSERT INTO instanciasistema VALUES('431765be-e64f-ae5f-b4f9-8d3daeee88a2', '431765be-e64f-ae5f-b4f9-8d3daeee88a2', '431765be-e64f-ae5f-b4f9-8d3daeee88a2'); ");
        sql.append(" INSERT INTO instanciasistema VALUES('7015f4da-bfe5-8877-61eb-a64168b59750', '7015f4da-bfe5-8877-61eb-a64168b59750', '7015f4da-bfe5-8877-61eb-a64168b59750'); ");
        sql.append(" INSERT INTO instanciasistema VALUES('3acd4187-cb88-6bce-cfcc-f002228679fe', '3acd4187-cb88-6bce-cfcc-f002228679fe', '3acd4187-cb88-6bce-cfcc-f002228679fe'); ");
        sql.append(" INSERT INTO instanciasistema VALUES('e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76'); ");

        executor.executar(sql);
    }
}
