/*
 * Adds a nullable ULTIMOLOGIN timestamp column to USUARIO; nothing is backfilled, so existing
 * users hold null until a later write sets it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao302 extends AtualizacaoDeBancoBase {
	
	public Atualizacao302(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append("ALTER TABLE USUARIO ADD COLUMN ULTIMOLOGIN TIMESTAMP; ");
		executor.executar(sql);
	}

}
