/*
 * Repoints one more ACAO row to a path under /administracao, the same pattern as Atualizacao074,
 * through one UPDATE run by the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao075 extends AtualizacaoDeBancoBase{

	public Atualizacao075(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		sql.append(" UPDATE ACAO SET LINK = '/administracao/usuario' WHERE IDACAO = '56538427-25b7-1dd8-58cc-bb3c0cae81ce'; ");

		executor.executar(sql);
	}	
}
