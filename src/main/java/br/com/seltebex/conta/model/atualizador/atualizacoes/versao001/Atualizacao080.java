/*
 * Inserts one instanciacliente row that pairs the shared SISTEMA id with a second id, which
 * Atualizacao082 and 083 reuse.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao080 extends AtualizacaoDeBancoBase {
    public Atualizacao080(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The same id fills the first two columns; with no column list, the values follow the
        // table's declared column order.
        sql.append(" INSERT INTO instanciacliente VALUES('078e4718-e9cd-312e-029c-242089a5143e', '078e4718-e9cd-312e-029c-242089a5143e', '98b07a56-76f9-7c64-bc92-a43e59aa8c43'); ");
        executor.executar(sql);
    }
}
