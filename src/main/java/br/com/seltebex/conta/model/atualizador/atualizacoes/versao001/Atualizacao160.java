/*
 * Sets ORDEM 20 and clears IDACAOPAI on one row in a single UPDATE, giving it an order above the
 * 10 that Atualizacao159 sets the same way.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao160 extends AtualizacaoDeBancoBase {
    public Atualizacao160(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 20, IDACAOPAI = NULL WHERE IDACAO = 'da91f9f4-a68b-b553-8fe5-88456e41d3e5'; ");

        executor.executar(sql);
    }
}
