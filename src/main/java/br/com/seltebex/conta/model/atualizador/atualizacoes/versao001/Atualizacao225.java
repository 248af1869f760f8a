/*
 * Adds one licenca row joining the shared id from Atualizacao213 to the module created by
 * Atualizacao222, using the same fixed date literal as the four licenses of Atualizacao215.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao225 extends AtualizacaoDeBancoBase
{
    public Atualizacao225(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO licenca VALUES('d84273b6-1b03-82a0-2be8-151cdd8a6edd', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', '159c4053-c8d5-c5f0-2682-f5c1273362f9', '2021-12-31'); ");

        executor.executar(sql);
    }
}
