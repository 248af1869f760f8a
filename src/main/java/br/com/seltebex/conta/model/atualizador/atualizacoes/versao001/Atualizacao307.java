/*
 * Deletes the ACAO row 2edafa2e-d130-0359-e42d-5357732581fa with one SQL statement sent through
 * the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao307 extends AtualizacaoDeBancoBase
{
    public Atualizacao307(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        // The PAPELACAO rows that carry this id are cleared by Atualizacao306.
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '2edafa2e-d130-0359-e42d-5357732581fa'; ");
        executor.executar(sql);

    }
}
