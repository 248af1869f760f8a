/*
 * Sets ORDEM 10 and makes the Extras action from Atualizacao161 the parent of one ACAO row, both
 * in a single UPDATE through the inherited executor, so they apply together.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao162 extends AtualizacaoDeBancoBase {
    public Atualizacao162(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 10, IDACAOPAI = '1b3c717c-6337-dee7-6a5b-331ad97da351' WHERE IDACAO = '38859907-3bd9-13d9-f795-320433652a31'; ");

        executor.executar(sql);
    }
}
