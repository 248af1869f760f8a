/*
 * Adds the SISTEMAINSTANCIA row for the system from Atualizacao220 under the same id, so the later
 * module, client, mapping and role rows can refer to it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao221 extends AtualizacaoDeBancoBase
{
    public Atualizacao221(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('fe5fa9aa-90dd-d42f-ba3b-5769505bdc78', 'Tramitação de Processos', 'https://localhost:4207'); ");

        executor.executar(sql);
    }
}
