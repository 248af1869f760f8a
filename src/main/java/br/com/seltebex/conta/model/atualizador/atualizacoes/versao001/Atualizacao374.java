/*
 * Adds one instanciacliente row whose first two values are both the id shared with Atualizacao372
 * and Atualizacao373 and whose third is another fixed id; the values follow the table's column
 * order.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao374 extends AtualizacaoDeBancoBase {
    public Atualizacao374(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" INSERT INTO instanciacliente VALUES('8df3c390-858e-4084-a12b-275c3c4d15c2', '8df3c390-858e-4084-a12b-275c3c4d15c2', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");

        executor.executar(sql);
    }
}
