/*
 * Inserts one ACAO entry for the role-action screen, handled by the role REST class. Its eighth
 * value links it to the same row as the entries added in Atualizacao023 and Atualizacao025.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao029 extends AtualizacaoDeBancoBase {

	public Atualizacao029(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// Uses 40 as the fifth value, after the 20 and 30 used by those sibling entries.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'60a3a75b-60c9-2abe-62c5-39e61efc4b6a', ");
		sql.append("	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append("	null, ");
		sql.append("	'Papel-ação', ");
		sql.append("	40, ");
		sql.append("	'/papel/papel-acao', ");
		sql.append("	'br.com.seltebex.conta.view.ContaPapelRest', ");
		sql.append("	'f9eaae54-f812-5959-7d39-0133483849e4', ");
		sql.append("	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
