/*
 * Deletes four MODULO rows by IDMODULO in a single statement run through the inherited executor.
 * Ids the table lacks match nothing, and the DELETE still completes.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao280 extends AtualizacaoDeBancoBase {
	
	public Atualizacao280(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" DELETE FROM MODULO WHERE IDMODULO IN ('9c962271-4e34-4214-e38b-c327484d7ace', '2af70226-5e15-0dfa-c12b-7ea99ff7ff83', '0a4575a0-5c5a-5b41-f628-3099c650c7c9', 'b6fc9cc1-13a9-31ac-73d4-045f404892f8'); ");
		executor.executar(sql);
	}

	
}
