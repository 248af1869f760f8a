/*
 * Changes the DESCRICAO of ACAO row 6c15142a to 'Unidade' with a single UPDATE sent to the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao117 extends AtualizacaoDeBancoBase {

    public Atualizacao117(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // A WHERE on IDACAO that matches no row updates nothing and raises no SQL error.
        sql.append(" UPDATE ACAO SET DESCRICAO = 'Unidade' WHERE IDACAO = '6c15142a-bc27-53c7-b078-84890e2e0f02'; ");
        executor.executar(sql);
    }

}
