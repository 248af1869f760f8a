/*
 * Inserts one instanciasistema row through the inherited executor, using the id shared with
 * Atualizacao077 and 078.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao081 extends AtualizacaoDeBancoBase {
    public Atualizacao081(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // All three positional columns receive that one id value, so a change to it must be made
        // in every earlier step too.
        sql.append(" INSERT INTO instanciasistema VALUES('078e4718-e9cd-312e-029c-242089a5143e', '078e4718-e9cd-312e-029c-242089a5143e', '078e4718-e9cd-312e-029c-242089a5143e'); ");
        executor.executar(sql);
    }
}
