/*
 * Renames action 9f1bda29-fd37-59e8-22a2-2672c912d89a to Pessoas and clears its LINK and CLASSE,
 * in one UPDATE sent through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao311 extends AtualizacaoDeBancoBase
{
    public Atualizacao311(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // Atualizacao312 and 313 add children under this id.
        sql.append(" UPDATE ACAO SET DESCRICAO = 'Pessoas', LINK = NULL, CLASSE = NULL WHERE IDACAO = '9f1bda29-fd37-59e8-22a2-2672c912d89a' ");
        executor.executar(sql);
    }

}
