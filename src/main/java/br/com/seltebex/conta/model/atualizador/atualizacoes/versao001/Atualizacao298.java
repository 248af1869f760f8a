/*
 * Makes USUARIO.BLOQUEADO required. It relies on Atualizacao297 having filled every row, because
 * the database rejects SET NOT NULL while nulls remain.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao298 extends AtualizacaoDeBancoBase {
	
	public Atualizacao298(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append("ALTER TABLE USUARIO ALTER COLUMN BLOQUEADO SET NOT NULL; ");
		executor.executar(sql);
	}

}
