/*
 * Sets ORDEM 30 on ACAO row 19371b14, the row step 129 places under 1fe57074.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao130 extends AtualizacaoDeBancoBase {

    public Atualizacao130(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The order among the siblings becomes 2a1b7e11 at 10, cfd2336e at 20, then this row at
        // 30.
        sql.append(" UPDATE ACAO SET ORDEM = 30 WHERE IDACAO = '19371b14-eefc-a4cf-e7e1-f17a00f4942d'; ");
        executor.executar(sql);
    }

}
