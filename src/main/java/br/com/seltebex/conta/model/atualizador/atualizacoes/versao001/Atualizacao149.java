/*
 * Makes one ACAO row a child of the action that Atualizacao148 builds, rewriting only its
 * IDACAOPAI in a single UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao149 extends AtualizacaoDeBancoBase {
    public Atualizacao149(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // This parent id must match the id Atualizacao148 assigns, character for character, for
        // the link to reach that action.
        sql.append(" UPDATE ACAO SET IDACAOPAI = 'da02b756-040f-7520-4844-6dcdf5dc8583' WHERE IDACAO = 'b1439bee-63af-1275-d764-15ad7d321c8a'; ");

        executor.executar(sql);
    }
}
