/*
 * Moves ACAO row 5708c7b4 under parent 1fe57074 by issuing one UPDATE to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao131 extends AtualizacaoDeBancoBase {

    public Atualizacao131(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // This is the fourth of the five rows given that parent. Its ORDEM becomes 40 in step 132.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '1fe57074-d466-bcda-9199-0e0ddff8447b' WHERE IDACAO = '5708c7b4-62f8-94fb-a221-e24d6bfc9bec'; ");
        executor.executar(sql);
    }

}
