/*
 * Sets the ICONE of ACAO row a0f0b845 to 'exchange-alt' by running one UPDATE through the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao123 extends AtualizacaoDeBancoBase {

    public Atualizacao123(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Only the ICONE column changes. The row's description, order and parent stay as they
        // were.
        sql.append(" UPDATE ACAO SET ICONE = 'exchange-alt' WHERE IDACAO = 'a0f0b845-3135-a713-2123-32072a19d566'; ");
        executor.executar(sql);
    }

}
