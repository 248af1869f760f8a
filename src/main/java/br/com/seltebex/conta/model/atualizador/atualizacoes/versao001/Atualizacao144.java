/*
 * Moves one ACAO row under a different parent by overwriting its IDACAOPAI with a single UPDATE
 * sent through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao144 extends AtualizacaoDeBancoBase {
    public Atualizacao144(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        // Only rows whose IDACAO equals this value change; if none match, the statement succeeds
        // and alters nothing.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = '6c15142a-bc27-53c7-b078-84890e2e0f02'; ");

        executor.executar(sql);
    }
}
