/*
 * Database update step that inserts one SISTEMA row through the inherited executor; Atualizacao078
 * to 083 reuse the row's id.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao077 extends AtualizacaoDeBancoBase {
    public Atualizacao077(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // VALUES without a column list must match the table's column count and order exactly, so
        // any change to SISTEMA's columns breaks this statement.
        sql.append(" INSERT INTO SISTEMA VALUES('078e4718-e9cd-312e-029c-242089a5143e', 'Almoxarifado Seltebex', '', 3, null, null); ");
        executor.executar(sql);
    }
}
