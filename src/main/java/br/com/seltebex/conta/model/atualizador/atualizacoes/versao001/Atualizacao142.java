/*
 * Moves ACAO row e051cd1f under parent 76a65fed, the last of four such moves in this series.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao142 extends AtualizacaoDeBancoBase {

    public Atualizacao142(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Step 143 follows with its ORDEM of 40, placing it after the other three.
        sql.append(" UPDATE ACAO SET IDACAOPAI = '76a65fed-ff7d-90eb-a8df-db3bcadc41a5' WHERE IDACAO = 'e051cd1f-789b-d0cc-cce0-1eb4205d9871'; ");
        executor.executar(sql);
    }

}
