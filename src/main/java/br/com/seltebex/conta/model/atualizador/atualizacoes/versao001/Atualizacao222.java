/*
 * Inserts one MODULO row bound to the instance from Atualizacao221. Its own first id is the module
 * that Atualizacao225 licenses, so the two files must keep it equal.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao222 extends AtualizacaoDeBancoBase
{
    public Atualizacao222(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO MODULO VALUES('159c4053-c8d5-c5f0-2682-f5c1273362f9', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'Tramitação de Processos', 186); ");

        executor.executar(sql);
    }
}
