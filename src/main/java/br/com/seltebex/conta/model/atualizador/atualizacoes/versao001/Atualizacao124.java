/*
 * Sets ICONE 'cog' on ACAO row 83c61c16 with one UPDATE through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao124 extends AtualizacaoDeBancoBase {

    public Atualizacao124(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Row 83c61c16 is the parent assigned to the action inserted by step 115.
        sql.append(" UPDATE ACAO SET ICONE = 'cog' WHERE IDACAO = '83c61c16-deb7-56a0-9db2-ad7b9af65641'; ");
        executor.executar(sql);
    }

}
