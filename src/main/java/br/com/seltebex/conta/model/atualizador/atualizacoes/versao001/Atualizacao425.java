/*
 * Drops CONFIGURACAOSSL, removing the table Atualizacao423 created and the row Atualizacao424
 * seeded; IF EXISTS lets it succeed even when the table is absent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao425 extends AtualizacaoDeBancoBase {

    public Atualizacao425(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" DROP TABLE IF EXISTS CONFIGURACAOSSL ");

        executor.executar(sql);
    }
}
