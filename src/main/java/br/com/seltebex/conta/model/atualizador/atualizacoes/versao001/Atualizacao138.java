/*
 * Reparents ACAO row 6b04da08 to 76a65fed, the action inserted by step 135, using one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao138 extends AtualizacaoDeBancoBase {

    public Atualizacao138(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Step 139 sets its ORDEM of 20 separately.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = '6b04da08-be03-6860-2e60-34cd0ef41ed4'; ");
        executor.executar(sql);
    }

}
