/*
 * Adds optional column CARGO, up to 50 characters, to USUARIOSOLICITACAO in its own update,
 * separate from SETOR in Atualizacao366; existing rows get null.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao367 extends AtualizacaoDeBancoBase {
    public Atualizacao367(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append("ALTER TABLE USUARIOSOLICITACAO ADD COLUMN CARGO VARCHAR(50); ");

        executor.executar(sql);
    }
}
