/*
 * Rewrites one action's LINK column to /index with a single SQL statement sent through the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Ajuste do link de uma ação para /index
 */
public class Atualizacao101 extends AtualizacaoDeBancoBase {

    public Atualizacao101(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        // With no row for this IDACAO the UPDATE just affects zero rows.
        sql.append(" UPDATE ACAO SET LINK = '/index' WHERE IDACAO = 'a61873a8-530d-b853-59d3-d6c61d14c3cb'; ");

        executor.executar(sql);
    }
}
