/*
 * Adds the integer TENTATIVASERRADAS column to USUARIO. Existing rows stay null until
 * Atualizacao300 sets them to 0 and Atualizacao301 makes the column required.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao299 extends AtualizacaoDeBancoBase {
	
	public Atualizacao299(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN TENTATIVASERRADAS INTEGER ");
		executor.executar(sql);
	}

}
