/*
 * Deletes ten ACAO rows by IDACAO, one DELETE for each row, all appended to one StringBuilder and
 * handed to the inherited executor in a single call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao316 extends AtualizacaoDeBancoBase
{
    public Atualizacao316(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        StringBuilder sql = new StringBuilder();
        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'd5b292d1-da92-efbb-e668-269ebde3758c'; ");
        // Three of these ids are inserted again later: 341a7724-dff1-3a62-f654-4d689c769f71 by
        // Atualizacao321, 677fd225-049b-489b-168b-962b9d7ff80f by Atualizacao323 and
        // 3c882ec5-b255-6423-29a8-11416c19a814 by Atualizacao320. Dropping this step would leave
        // the old rows in place when those inserts run.
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '341a7724-dff1-3a62-f654-4d689c769f71'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '677fd225-049b-489b-168b-962b9d7ff80f'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '3c882ec5-b255-6423-29a8-11416c19a814'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '246fc9a8-ff48-c579-dc46-f61b494d2d59'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'cfd88d06-2006-0593-3f5f-d6fbc042c28f'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '5d222cd3-e10a-5e0c-95a6-9dfa8e8e0680'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '7b66c6a0-d8da-31d4-9255-631c5a413097'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '84b2ed27-2eff-f03f-d179-99e78e8baef4'; ");
        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'b2831dd4-f550-1e69-02f2-0f452cf6714d'; ");
        executor.executar(sql);

    }
}
