/*
 * Reparents ACAO row cfd2336e to 1fe57074, the action created in step 121, through one UPDATE.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao127 extends AtualizacaoDeBancoBase {

    public Atualizacao127(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Its position among its new siblings is set separately, to ORDEM 20, by step 128.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '1fe57074-d466-bcda-9199-0e0ddff8447b' WHERE IDACAO = 'cfd2336e-6989-3d18-e676-7b67db1195d9'; ");
        executor.executar(sql);
    }

}
