/*
 * Repoints one ACAO row to a path under /administracao, the third in the run from Atualizacao069,
 * through one UPDATE passed to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao071 extends AtualizacaoDeBancoBase{

	public Atualizacao071(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		sql.append(" UPDATE ACAO SET LINK = '/administracao/configuracao-email-listagem' WHERE IDACAO = '04e5caf6-bb53-4bed-9d5c-025e9e2a1d4a'; ");

		executor.executar(sql);
	}	
}
