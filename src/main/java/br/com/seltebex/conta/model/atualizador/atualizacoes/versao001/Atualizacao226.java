/*
 * Creates the PAPEL row for the instance from Atualizacao221 in the same shape as Atualizacao216.
 * Atualizacao227 looks this row up by its name, so the name text must stay identical in both
 * files.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao226 extends AtualizacaoDeBancoBase
{
    public Atualizacao226(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO PAPEL VALUES('40db5165-eef1-9b00-7c48-f4b9548240dd', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Tramitação de Processos', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");

        executor.executar(sql);
    }
}
