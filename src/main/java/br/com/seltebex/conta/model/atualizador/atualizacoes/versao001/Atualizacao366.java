/*
 * Adds optional column SETOR, up to 100 characters, to USUARIOSOLICITACAO; existing rows get null,
 * and a second run fails because the column then exists.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao366 extends AtualizacaoDeBancoBase {
    public Atualizacao366(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append("ALTER TABLE USUARIOSOLICITACAO ADD COLUMN SETOR VARCHAR(100); ");

        executor.executar(sql);
    }
}
