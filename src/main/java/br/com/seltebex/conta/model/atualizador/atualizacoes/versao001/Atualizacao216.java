/*
 * Creates one PAPEL row per instance from Atualizacao211, each with its own fixed id, the instance
 * id in two columns, the shared id from Atualizacao213 and a distinct name. Atualizacao217 finds
 * these rows by NOME rather than by id. Renaming a role here without editing that file leaves the
 * later insert without a matching role.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao216 extends AtualizacaoDeBancoBase
{
    public Atualizacao216(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        // The last four values repeat one fixed id and one literal date rather than NOW(), so they
        // do not depend on when the update runs.
        sql.append(" INSERT INTO PAPEL VALUES('68940e6c-811e-3675-f954-e8f4d6532ccd', '431765be-e64f-ae5f-b4f9-8d3daeee88a2', '431765be-e64f-ae5f-b4f9-8d3daeee88a2', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Gerais', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");
        sql.append(" INSERT INTO PAPEL VALUES('3c236694-dcaf-d23f-7fb4-8581750bdf9f', '7015f4da-bfe5-8877-61eb-a64168b59750', '7015f4da-bfe5-8877-61eb-a64168b59750', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Contabilidade', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");
        sql.append(" INSERT INTO PAPEL VALUES('a19c7000-7fa8-7976-487b-21eb10e83560', '3acd4187-cb88-6bce-cfcc-f002228679fe', '3acd4187-cb88-6bce-cfcc-f002228679fe', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Licitação', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");
        sql.append(" INSERT INTO PAPEL VALUES('804ffd42-fdc6-be26-9f31-e440dad20332', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Portal da Transparência', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");

        executor.executar(sql);
    }
}
