/*
 * Overwrites the ORDEM of one ACAO row with 30 through a single UPDATE keyed on IDACAO; if no row
 * has that id, nothing changes.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao157 extends AtualizacaoDeBancoBase {
    public Atualizacao157(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 30 WHERE IDACAO = 'a0f0b845-3135-a713-2123-32072a19d566'; ");

        executor.executar(sql);
    }
}
