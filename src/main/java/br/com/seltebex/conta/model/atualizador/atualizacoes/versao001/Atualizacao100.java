/*
 * Points the link of one existing action at /index by running a single raw SQL UPDATE through the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Ajuste do link de uma ação para /index
 */
public class Atualizacao100 extends AtualizacaoDeBancoBase {

    public Atualizacao100(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        // If no row has that IDACAO, the UPDATE matches nothing and changes nothing.
        sql.append(" UPDATE ACAO SET LINK = '/index' WHERE IDACAO = '4834aea0-6463-895c-4ca2-bbcf71055767'; ");

        executor.executar(sql);
    }
}
