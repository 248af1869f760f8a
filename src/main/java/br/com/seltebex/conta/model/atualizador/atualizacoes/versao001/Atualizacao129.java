/*
 * Moves ACAO row 19371b14 under parent 1fe57074 with a single UPDATE through the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao129 extends AtualizacaoDeBancoBase {

    public Atualizacao129(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // This is the third of five rows placed under that parent. Step 130 sets its ORDEM to 30.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '1fe57074-d466-bcda-9199-0e0ddff8447b' WHERE IDACAO = '19371b14-eefc-a4cf-e7e1-f17a00f4942d'; ");
        executor.executar(sql);
    }

}
