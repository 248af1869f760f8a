/*
 * Sets ORDEM 30 on ACAO row f6396ade, the row step 140 places under 76a65fed.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao141 extends AtualizacaoDeBancoBase {

    public Atualizacao141(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // If the row is absent, the UPDATE matches nothing and no ORDEM is written.
        sql.append(" UPDATE ACAO SET ORDEM = 30 WHERE IDACAO = 'f6396ade-593f-17ea-8392-59592f87929b'; ");
        executor.executar(sql);
    }

}
