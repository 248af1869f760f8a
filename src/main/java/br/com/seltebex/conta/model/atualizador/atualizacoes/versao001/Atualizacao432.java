/*
 * Adds a nullable EMAILCONFIRMACAO column of up to 250 characters to USUARIOSOLICITACAO; existing
 * rows get NULL since no default is given.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao432 extends AtualizacaoDeBancoBase {

    public Atualizacao432(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
            
    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD EMAILCONFIRMACAO VARCHAR(250); ");

        executor.executar(sql);
    }
}
