/*
 * Adds one more entry under the module group created in Atualizacao019, pointing at the processes
 * path and its REST class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao024 extends AtualizacaoDeBancoBase {

	public Atualizacao024(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// The eighth value is the id of the group row inserted by Atualizacao019. Its fifth value,
		// 20, follows the 10 used by that group's first entry.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'8d93b95d-bd01-9ce1-239e-ecc0ea3c0cd1', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	null, ");
		sql.append("	'Processos Administrativos/Judiciais', ");
		sql.append("	20, ");
		sql.append("	'/esocial/empregador-tabelas/processsos', ");
		sql.append("	'br.com.seltebex.esocial.view.EsocialProcessoRest', ");
		sql.append("	'e0c46886-b516-dbb8-4bac-999ae62b3745', ");
		sql.append("	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
