/*
 * Inserts one SISTEMAINSTANCIA row keyed by the same id as the SISTEMA row from Atualizacao077,
 * sending the SQL text to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao078 extends AtualizacaoDeBancoBase {
    public Atualizacao078(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // No existence check comes before the insert, so the table's own keys decide what a
        // repeated run does.
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('078e4718-e9cd-312e-029c-242089a5143e', 'Almoxarifado Seltebex', 'https://localhost:4202'); ");
        executor.executar(sql);
    }
}
