/*
 * Adds a required integer SITUACAO column to USUARIOSOLICITACAO; with no DEFAULT given, rows
 * already present would have no value to satisfy NOT NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao015 extends AtualizacaoDeBancoBase {

    public Atualizacao015(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD SITUACAO INTEGER NOT NULL ");
    }
}
