/*
 * Sets ORDEM 20 on ACAO row 6b04da08, second child of 76a65fed after df6fc3a6 at 10.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao139 extends AtualizacaoDeBancoBase {

    public Atualizacao139(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only ORDEM is written here. IDACAOPAI is changed in step 138.
        sql.append(" UPDATE ACAO SET ORDEM = 20 WHERE IDACAO = '6b04da08-be03-6860-2e60-34cd0ef41ed4'; ");
        executor.executar(sql);
    }

}
