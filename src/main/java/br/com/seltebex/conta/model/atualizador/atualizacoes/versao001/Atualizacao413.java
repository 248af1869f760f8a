/*
 * Renames one menu action and changes its link in the ACAO table, sending both UPDATE statements
 * as a single semicolon-separated string through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao413 extends AtualizacaoDeBancoBase {

    public Atualizacao413(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // Both statements match on the same IDACAO, so if no row has that id neither update
        // changes anything and no error is raised.
        sql.append(" UPDATE ACAO SET DESCRICAO = 'Estoque Disponível' WHERE IDACAO = 'c72ad4e3-947b-43e7-81b4-388f18ef3efe'; ");
        sql.append(" UPDATE ACAO SET LINK = '/estoque-disponivel' WHERE IDACAO = 'c72ad4e3-947b-43e7-81b4-388f18ef3efe'; ");

        executor.executar(sql);
    }
}
