/*
 * Installs the PostgreSQL unaccent extension, which provides the unaccent() function for
 * accent-insensitive text matching.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao344 extends AtualizacaoDeBancoBase {

    public Atualizacao344(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE EXTENSION UNACCENT; ");

        executor.executar(sql);
    }
}
