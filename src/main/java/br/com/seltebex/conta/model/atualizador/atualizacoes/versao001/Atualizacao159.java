/*
 * Sets ORDEM 10 and clears IDACAOPAI to SQL NULL on one ACAO row in the same UPDATE, so both
 * changes apply together or not at all.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao159 extends AtualizacaoDeBancoBase {
    public Atualizacao159(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 10, IDACAOPAI = NULL WHERE IDACAO = '3b28b28c-be82-57d7-f08c-895a84f05a4f'; ");

        executor.executar(sql);
    }
}
