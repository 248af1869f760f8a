/*
 * Seeds CONFIGURACAOSSL, created by Atualizacao423, with a single row holding only its key;
 * CAMINHOKEYSTORE and SENHAKEYSTORE start as NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao424 extends AtualizacaoDeBancoBase {

    public Atualizacao424(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        // Inserting this key a second time would violate PK_CONFIGURACAOSSL.
        sql.append(" INSERT INTO CONFIGURACAOSSL (IDCONFIGURACAOSSL) VALUES ('edae3a27-42c6-4d88-8a56-4b4571e893fc') ");

        executor.executar(sql);
    }
}
