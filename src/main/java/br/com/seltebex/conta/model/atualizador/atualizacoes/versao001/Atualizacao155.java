/*
 * Changes only the ICONE column of one ACAO row to 'lightbulb' with a single UPDATE through the
 * inherited executor; other columns keep their values.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao155 extends AtualizacaoDeBancoBase {
    public Atualizacao155(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ICONE = 'lightbulb' WHERE IDACAO = '689519d8-a640-4f8d-ada7-4a99b01afd79'; ");

        executor.executar(sql);
    }
}
