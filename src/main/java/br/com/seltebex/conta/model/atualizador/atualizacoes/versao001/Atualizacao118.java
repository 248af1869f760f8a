/*
 * Removes ACAO row 4834aea0 with one DELETE passed to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao118 extends AtualizacaoDeBancoBase {

    public Atualizacao118(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only the row with this exact IDACAO is deleted. If it is already gone, the statement
        // deletes zero rows.
        sql.append(" DELETE FROM ACAO WHERE IDACAO = '4834aea0-6463-895c-4ca2-bbcf71055767'; ");
        executor.executar(sql);
    }

}
