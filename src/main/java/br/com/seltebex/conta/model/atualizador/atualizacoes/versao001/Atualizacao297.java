/*
 * Sets BLOQUEADO to 'N' on every USUARIO row. This must run before Atualizacao298, whose SET NOT
 * NULL fails while any row is still null.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao297 extends AtualizacaoDeBancoBase {
	
	public Atualizacao297(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIO SET BLOQUEADO = 'N' ");
		executor.executar(sql);
	}

}
