/*
 * Inserts the MODULO row that Atualizacao082 and the action steps Atualizacao085 to 095 refer back
 * to by its id.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao079 extends AtualizacaoDeBancoBase {
    public Atualizacao079(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The second value repeats the SISTEMA id from Atualizacao077, linking this module to that
        // system row.
        sql.append(" INSERT INTO MODULO VALUES('6d552453-67ef-5b52-ded3-d7b3c153ba0b', '078e4718-e9cd-312e-029c-242089a5143e', 'Almoxarifado Seltebex', 182); ");
        executor.executar(sql);
    }
}
