/*
 * Overwrites ORDEM with 40 for one ACAO row selected by IDACAO; no other column changes, and an id
 * that matches no row updates nothing.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao153 extends AtualizacaoDeBancoBase {
    public Atualizacao153(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 40 WHERE IDACAO = '847dd06f-285a-c1a8-ce83-ec44d0db00b9'; ");

        executor.executar(sql);
    }
}
