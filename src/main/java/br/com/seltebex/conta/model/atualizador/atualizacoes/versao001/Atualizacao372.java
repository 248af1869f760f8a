/*
 * Adds one SISTEMA row by position, without a column list, so the six values must follow the
 * table's column order; its id is reused by Atualizacao373 and Atualizacao374.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao372 extends AtualizacaoDeBancoBase {
    public Atualizacao372(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" INSERT INTO SISTEMA VALUES('8df3c390-858e-4084-a12b-275c3c4d15c2', 'AlmoxSaúde Empresa', '/almoxsaude', 9, null, null); ");

        executor.executar(sql);
    }
}
