/*
 * Sets the display order of the row that Atualizacao144 reparents, using one UPDATE run through
 * the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao145 extends AtualizacaoDeBancoBase {
    public Atualizacao145(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // ORDEM is written as the literal 50, replacing any earlier value rather than adding to
        // it.
        sql.append(" UPDATE ACAO SET ORDEM = 50 WHERE IDACAO = '6c15142a-bc27-53c7-b078-84890e2e0f02'; ");

        executor.executar(sql);
    }
}
