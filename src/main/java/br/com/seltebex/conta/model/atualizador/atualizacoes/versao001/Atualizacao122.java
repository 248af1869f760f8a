/*
 * Sets ICONE 'folder-plus' on ACAO row c39aabe9 with one UPDATE through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao122 extends AtualizacaoDeBancoBase {

    public Atualizacao122(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // That row is the parent given to the actions inserted by steps 121 and 135.
        sql.append(" UPDATE ACAO SET ICONE = 'folder-plus' WHERE IDACAO = 'c39aabe9-3da1-8a9d-bc39-e3330323c008'; ");
        executor.executar(sql);
    }

}
