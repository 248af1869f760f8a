/*
 * Rewrites action c0676adf-f14a-2065-45d1-4cc9406d8d35 in place with icon pen-alt, ORDEM 20 and no
 * parent, sent as one UPDATE through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao308 extends AtualizacaoDeBancoBase
{
    public Atualizacao308(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // Setting IDACAOPAI to NULL detaches the row from whatever parent it had.
        sql.append(" UPDATE ACAO SET ICONE = 'pen-alt', ORDEM = '20', IDACAOPAI = NULL WHERE IDACAO = 'c0676adf-f14a-2065-45d1-4cc9406d8d35' ");
        executor.executar(sql);
    }
}
