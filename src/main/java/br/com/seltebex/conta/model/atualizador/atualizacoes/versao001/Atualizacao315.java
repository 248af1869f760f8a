/*
 * Sets ORDEM to 75 on action 4a24198a-91a4-44fd-acbf-e31adde523d3, the row that Atualizacao314
 * inserts with 100, using one UPDATE through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao315 extends AtualizacaoDeBancoBase
{
    public Atualizacao315(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // The value 75 is below the 90 of its sibling from Atualizacao310.
        sql.append(" UPDATE ACAO SET ORDEM = 75 WHERE IDACAO = '4a24198a-91a4-44fd-acbf-e31adde523d3' ");
        executor.executar(sql);

    }

}
