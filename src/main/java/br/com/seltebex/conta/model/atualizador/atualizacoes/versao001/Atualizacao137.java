/*
 * Sets ORDEM 10 on ACAO row df6fc3a6, the row step 136 places under 76a65fed.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao137 extends AtualizacaoDeBancoBase {

    public Atualizacao137(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The other three children of that parent receive 20, 30 and 40 in steps 139, 141 and 143.
        sql.append(" UPDATE ACAO SET ORDEM = 10 WHERE IDACAO = 'df6fc3a6-ab6d-72ce-bc8d-d63102594f26'; ");
        executor.executar(sql);
    }

}
