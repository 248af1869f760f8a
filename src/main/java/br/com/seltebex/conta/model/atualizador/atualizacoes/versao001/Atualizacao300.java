/*
 * Sets TENTATIVASERRADAS to 0 on every USUARIO row, so none is null when Atualizacao301 adds the
 * NOT NULL constraint.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao300 extends AtualizacaoDeBancoBase {
	
	public Atualizacao300(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIO SET TENTATIVASERRADAS = 0 ");
		executor.executar(sql);
	}

}
