/*
 * Inserts one SISTEMA row whose id Atualizacao221 to Atualizacao224 and Atualizacao226 reuse as
 * the instance id. Its third value is an empty string and the last two are null.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao220 extends AtualizacaoDeBancoBase
{
    public Atualizacao220(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO SISTEMA VALUES('fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'Tramitação de Processos', '', 8, null, null); ");

        executor.executar(sql);
    }
}
