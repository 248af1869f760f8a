/*
 * Repoints one ACAO row to a path under /administracao through a single UPDATE keyed on IDACAO and
 * run by the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao074 extends AtualizacaoDeBancoBase{

	public Atualizacao074(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		// The statement changes only LINK.
		sql.append(" UPDATE ACAO SET LINK = '/administracao/papel' WHERE IDACAO = '60a3a75b-60c9-2abe-62c5-39e61efc4b6a'; ");

		executor.executar(sql);
	}	
}
