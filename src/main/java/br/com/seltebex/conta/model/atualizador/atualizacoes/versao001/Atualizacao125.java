/*
 * Moves ACAO row 2a1b7e11 under parent 1fe57074, the action inserted by step 121, with one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao125 extends AtualizacaoDeBancoBase {

    public Atualizacao125(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Step 126 gives this row ORDEM 10, first among the five rows moved under that parent.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '1fe57074-d466-bcda-9199-0e0ddff8447b' WHERE IDACAO = '2a1b7e11-d26f-aabf-c82a-24809300e9ba'; ");
        executor.executar(sql);
    }

}
