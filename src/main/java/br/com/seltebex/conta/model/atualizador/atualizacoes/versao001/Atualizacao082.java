/*
 * Inserts one licenca row tying the id also used in Atualizacao080 to the module from
 * Atualizacao079, with a fixed date as its last value.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao082 extends AtualizacaoDeBancoBase {
    public Atualizacao082(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only the first id is new here; the second and third must match rows written by earlier
        // steps.
        sql.append(" INSERT INTO licenca VALUES('6af5de77-bdf8-aa31-ae96-b0e01dc4f992', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', '6d552453-67ef-5b52-ded3-d7b3c153ba0b', '2021-01-01'); ");
        executor.executar(sql);
    }
}
