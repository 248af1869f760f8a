/*
 * Sets ORDEM 50 on the row that Atualizacao148 names as the parent of its Fornecedores action,
 * through one UPDATE sent via the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao156 extends AtualizacaoDeBancoBase {
    public Atualizacao156(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 50 WHERE IDACAO = 'c39aabe9-3da1-8a9d-bc39-e3330323c008'; ");

        executor.executar(sql);
    }
}
