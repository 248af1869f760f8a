/*
 * Moves ACAO row df6fc3a6, renamed in step 116, under parent 76a65fed from step 135.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao136 extends AtualizacaoDeBancoBase {

    public Atualizacao136(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Step 137 then sets its ORDEM to 10, first of the four children.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = 'df6fc3a6-ab6d-72ce-bc8d-d63102594f26'; ");
        executor.executar(sql);
    }

}
