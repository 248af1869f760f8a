/*
 * Deletes every PAPELACAO row that refers to action 2edafa2e-d130-0359-e42d-5357732581fa, through
 * a single SQL statement handed to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao306 extends AtualizacaoDeBancoBase
{
    public Atualizacao306(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // Atualizacao307 removes the ACAO row with this same id.
        sql.append(" DELETE FROM PAPELACAO WHERE IDACAO = '2edafa2e-d130-0359-e42d-5357732581fa'; ");
        executor.executar(sql);

    }
}
