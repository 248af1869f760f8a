/*
 * Sets ORDEM 20 on ACAO row cfd2336e, second under parent 1fe57074 after row 2a1b7e11 at 10.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao128 extends AtualizacaoDeBancoBase {

    public Atualizacao128(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only ORDEM is written here. The parent is set by step 127.
        sql.append(" UPDATE ACAO SET ORDEM = 20 WHERE IDACAO = 'cfd2336e-6989-3d18-e676-7b67db1195d9'; ");
        executor.executar(sql);
    }

}
