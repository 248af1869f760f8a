/*
 * Adds the one-character RECEBEREMAILENCAMINHADO column to USUARIO with default 'S'.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao444 extends AtualizacaoDeBancoBase {

	public Atualizacao444(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
    
    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Because of IF NOT EXISTS, a rerun passes without error when the column is already
        // present.
        sql.append("ALTER TABLE USUARIO ADD COLUMN IF NOT EXISTS RECEBEREMAILENCAMINHADO VARCHAR(1) DEFAULT 'S'");
        executor.executar(sql);
    }
}
