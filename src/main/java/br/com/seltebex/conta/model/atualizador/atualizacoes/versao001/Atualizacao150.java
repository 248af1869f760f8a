/*
 * Sets ORDEM 10 on the row moved in Atualizacao149, lower than the 20 that Atualizacao152 gives
 * its sibling under the same parent, in one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao150 extends AtualizacaoDeBancoBase {
    public Atualizacao150(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 10 WHERE IDACAO = 'b1439bee-63af-1275-d764-15ad7d321c8a'; ");

        executor.executar(sql);
    }
}
