/*
 * Sets ORDEM 40 on ACAO row 5708c7b4, a child of 1fe57074 through step 131.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao132 extends AtualizacaoDeBancoBase {

    public Atualizacao132(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only the ORDEM column is written here. IDACAOPAI is changed in step 131.
        sql.append(" UPDATE ACAO SET ORDEM = 40 WHERE IDACAO = '5708c7b4-62f8-94fb-a221-e24d6bfc9bec'; ");
        executor.executar(sql);
    }

}
