/*
 * Sets the log report action's link to the same path Atualizacao427 assigns, so an existing row
 * with that id carries this path however it was created.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao428 extends AtualizacaoDeBancoBase {

    public Atualizacao428(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET LINK = '/administracao/relatorio-log' WHERE IDACAO = '8be5f1c0-a71d-4cdc-8392-0c4183ac21fd'; ");

        executor.executar(sql);
    }
}
