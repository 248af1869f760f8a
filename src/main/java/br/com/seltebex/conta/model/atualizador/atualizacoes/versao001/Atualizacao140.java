/*
 * Moves ACAO row f6396ade under parent 76a65fed with one UPDATE run through the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao140 extends AtualizacaoDeBancoBase {

    public Atualizacao140(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // This is the third of four rows moved under that parent. Step 141 gives it ORDEM 30.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = 'f6396ade-593f-17ea-8392-59592f87929b'; ");
        executor.executar(sql);
    }

}
