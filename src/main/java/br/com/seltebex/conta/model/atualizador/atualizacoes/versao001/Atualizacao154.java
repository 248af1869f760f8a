/*
 * Changes only the ICONE column of one ACAO row to the text 'user' with a single UPDATE sent
 * through the inherited executor; all other columns keep their values.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao154 extends AtualizacaoDeBancoBase {
    public Atualizacao154(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ICONE = 'user' WHERE IDACAO = 'f9eaae54-f812-5959-7d39-0133483849e4'; ");

        executor.executar(sql);
    }
}
