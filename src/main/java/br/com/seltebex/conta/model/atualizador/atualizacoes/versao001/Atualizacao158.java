/*
 * Overwrites the ORDEM of one ACAO row with 60 through a single UPDATE keyed on IDACAO; if no row
 * has that id, nothing changes.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao158 extends AtualizacaoDeBancoBase {
    public Atualizacao158(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
         StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET ORDEM = 60 WHERE IDACAO = '83c61c16-deb7-56a0-9db2-ad7b9af65641'; ");

        executor.executar(sql);
    }
}
