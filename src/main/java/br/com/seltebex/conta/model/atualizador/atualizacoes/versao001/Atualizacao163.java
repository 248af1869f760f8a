/*
 * Sets ORDEM 20 and the Extras parent from Atualizacao161 on a second row in one UPDATE, above the
 * 10 that Atualizacao162 gives its sibling.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao163 extends AtualizacaoDeBancoBase {
    public Atualizacao163(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 20, IDACAOPAI = '1b3c717c-6337-dee7-6a5b-331ad97da351' WHERE IDACAO = '145c243e-2bad-887a-1fb7-a5448d49c6a6'; ");

        executor.executar(sql);
    }
}
