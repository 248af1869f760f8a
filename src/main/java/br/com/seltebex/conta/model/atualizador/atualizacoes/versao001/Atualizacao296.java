/*
 * Adds the one-character BLOQUEADO column to USUARIO. Existing rows stay null until Atualizacao297
 * fills them and Atualizacao298 makes the column required.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao296 extends AtualizacaoDeBancoBase {
	
	public Atualizacao296(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN BLOQUEADO VARCHAR(1) ");
		executor.executar(sql);
	}

}
