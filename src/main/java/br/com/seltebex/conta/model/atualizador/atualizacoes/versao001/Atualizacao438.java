/*
 * Adds a nullable PENULTIMOLOGIN timestamp column to USUARIO; with no default, every existing user
 * starts with NULL until some other code writes it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao438 extends AtualizacaoDeBancoBase {

    public Atualizacao438(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append("ALTER TABLE USUARIO ADD COLUMN PENULTIMOLOGIN TIMESTAMP; ");
        executor.executar(sql);
    }
}
