/*
 * Adds one SISTEMAINSTANCIA row with three positional values in table column order, reusing the id
 * of the SISTEMA row inserted by Atualizacao372, then runs it through the executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao373 extends AtualizacaoDeBancoBase {
    public Atualizacao373(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('8df3c390-858e-4084-a12b-275c3c4d15c2', 'AlmoxSaúde Empresa', 'http://localhost:4202'); ");

        executor.executar(sql);
    }
}
