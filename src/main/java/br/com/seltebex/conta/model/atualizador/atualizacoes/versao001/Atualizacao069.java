/*
 * Points one existing ACAO row at a path under /administracao through a single UPDATE that the
 * inherited executor runs.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao069 extends AtualizacaoDeBancoBase{

	public Atualizacao069(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		// A row that is not found is left untouched.
		sql.append(" UPDATE ACAO SET LINK = '/administracao/solicitacao-acesso' WHERE IDACAO = '0257b553-cf20-0bdf-d77d-725d7f6e6060'; ");

		executor.executar(sql);
	}	
}
