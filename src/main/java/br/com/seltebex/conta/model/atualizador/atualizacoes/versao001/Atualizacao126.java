/*
 * Sets ORDEM 10 on ACAO row 2a1b7e11, the row step 125 places under 1fe57074.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao126 extends AtualizacaoDeBancoBase {

    public Atualizacao126(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The siblings moved with it receive 20, 30, 40 and 50 in steps 128 to 134.
        sql.append(" UPDATE ACAO SET ORDEM = 10 WHERE IDACAO = '2a1b7e11-d26f-aabf-c82a-24809300e9ba'; ");
        executor.executar(sql);
    }

}
