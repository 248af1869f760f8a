/*
 * Removes one ACAO row by its fixed id through the executor; when no row has that id, the DELETE
 * affects nothing and raises no error.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao218 extends AtualizacaoDeBancoBase
{
    public Atualizacao218(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();

        sql.append(" DELETE FROM ACAO WHERE IDACAO = '997d4730-9781-e815-197e-d63cbc1289c9'; ");

        executor.executar(sql);
    }
}
