/*
 * Gives the row reparented in Atualizacao146 the order 60, above the 50 that Atualizacao145 gives
 * its sibling under the same parent, through one UPDATE keyed on IDACAO.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao147 extends AtualizacaoDeBancoBase {
    public Atualizacao147(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 60 WHERE IDACAO = '7ea56130-c94e-9b82-7374-801e1b7ea461'; ");

        executor.executar(sql);
    }
}
