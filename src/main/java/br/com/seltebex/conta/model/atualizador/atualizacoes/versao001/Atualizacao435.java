/*
 * Only carries a version number through the base constructor; its processar does nothing, so no
 * SQL reaches the executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao435 extends AtualizacaoDeBancoBase {

    public Atualizacao435(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
    }
}
