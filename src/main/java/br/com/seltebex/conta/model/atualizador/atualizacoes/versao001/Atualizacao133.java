/*
 * Moves ACAO row 254ab4d7 under parent 1fe57074, the fifth and last such move in this series.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao133 extends AtualizacaoDeBancoBase {

    public Atualizacao133(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Step 134 writes its ORDEM of 50 separately, not this statement.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '1fe57074-d466-bcda-9199-0e0ddff8447b' WHERE IDACAO = '254ab4d7-85c3-4e15-e78a-a458fc9667c4'; ");
        executor.executar(sql);
    }

}
