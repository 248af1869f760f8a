/*
 * Sets ORDEM 40 on ACAO row e051cd1f, last of the four children of 76a65fed.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao143 extends AtualizacaoDeBancoBase {

    public Atualizacao143(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The final order under that parent is df6fc3a6, 6b04da08, f6396ade and e051cd1f, at 10
        // through 40.
        sql.append(" UPDATE ACAO SET ORDEM = 40 WHERE IDACAO = 'e051cd1f-789b-d0cc-cce0-1eb4205d9871'; ");
        executor.executar(sql);
    }

}
