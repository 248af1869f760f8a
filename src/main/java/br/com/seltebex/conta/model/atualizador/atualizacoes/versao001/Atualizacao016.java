/*
 * Adds an optional DATASOLICITACAO timestamp to USUARIOSOLICITACAO in one statement; because it is
 * nullable, rows already in the table get null there.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao016 extends AtualizacaoDeBancoBase {

    public Atualizacao016(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD DATASOLICITACAO TIMESTAMP ");
    }
}
