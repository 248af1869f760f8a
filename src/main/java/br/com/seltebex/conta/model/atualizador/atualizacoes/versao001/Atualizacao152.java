/*
 * Gives the row reparented in Atualizacao151 ORDEM 20, above the 10 that Atualizacao150 sets on
 * its sibling under the same parent, in one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao152 extends AtualizacaoDeBancoBase {
    public Atualizacao152(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 20 WHERE IDACAO = 'cbeea283-596b-8a73-270b-b106a7b2ec00'; ");

        executor.executar(sql);
    }
}
