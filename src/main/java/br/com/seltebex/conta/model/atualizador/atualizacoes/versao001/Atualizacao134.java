/*
 * Sets ORDEM 50 on ACAO row 254ab4d7, placing it last of the five children of 1fe57074.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao134 extends AtualizacaoDeBancoBase {

    public Atualizacao134(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The resulting order under that parent is 10, 20, 30, 40 and 50 for the rows moved by
        // steps 125, 127, 129, 131 and 133.
        sql.append(" UPDATE ACAO SET ORDEM = 50 WHERE IDACAO = '254ab4d7-85c3-4e15-e78a-a458fc9667c4'; ");
        executor.executar(sql);
    }

}
