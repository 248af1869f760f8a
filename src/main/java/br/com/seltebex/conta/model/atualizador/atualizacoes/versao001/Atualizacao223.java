/*
 * Links the instance from Atualizacao221 to the same shared id used by Atualizacao213, repeating
 * the instance id in the first two values as that earlier update does.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao223 extends AtualizacaoDeBancoBase
{
    public Atualizacao223(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO instanciacliente VALUES('fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");

        executor.executar(sql);
    }
}
