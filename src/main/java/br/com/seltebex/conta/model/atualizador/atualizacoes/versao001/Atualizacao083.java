/*
 * Inserts one PAPEL row through the inherited executor; Atualizacao084 reuses this role id when
 * linking the new user to it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao083 extends AtualizacaoDeBancoBase {
    public Atualizacao083(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Ten positional values: the shared system id twice, the id from Atualizacao080, the role
        // name, a number, then two id and date pairs that repeat the same values.
        sql.append(" INSERT INTO PAPEL VALUES('33e47706-d393-66e1-8f54-c2dbb3b5d50d', '078e4718-e9cd-312e-029c-242089a5143e', '078e4718-e9cd-312e-029c-242089a5143e', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX Almoxarifado', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2020-02-13'); ");
        executor.executar(sql);
    }
}
