/*
 * Puts a second ACAO row under the same parent used in Atualizacao144 by overwriting its IDACAOPAI
 * in one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao146 extends AtualizacaoDeBancoBase {
    public Atualizacao146(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        // Only IDACAOPAI changes here; the row's ORDEM is set separately by Atualizacao147.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = '7ea56130-c94e-9b82-7374-801e1b7ea461'; ");

        executor.executar(sql);
    }
}
