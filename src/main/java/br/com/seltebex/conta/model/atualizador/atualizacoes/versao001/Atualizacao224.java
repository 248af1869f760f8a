/*
 * Maps the instance from Atualizacao221 to itself in instanciasistema, with the same id in all
 * three values, following the pattern Atualizacao214 uses for the earlier four instances.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao224 extends AtualizacaoDeBancoBase
{
    public Atualizacao224(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO instanciasistema VALUES('fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78'); ");

        executor.executar(sql);
    }
}
