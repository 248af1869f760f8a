/*
 * Rebuilds the ACAO rows for one module: it deletes every row carrying that module id, then
 * inserts a menu group and one entry beneath it. All the statements go to the executor as a single
 * batch.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao019 extends AtualizacaoDeBancoBase {

	public Atualizacao019(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// Runs first so that rows already stored under this module id are removed before the
		// inserts below. Later updates in this package add more rows under the same id.
		sql.append(" DELETE FROM ACAO WHERE IDMODULO = '42909300-f4b9-8ac2-570a-9030bb1890cb'; ");
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'e0c46886-b516-dbb8-4bac-999ae62b3745', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	'far fa-building', ");
		sql.append("	'Empregador e Tabelas', ");
		sql.append("	40, ");
		sql.append("	null, ");
		sql.append("	null, ");
		sql.append("	null, ");
		sql.append("	0 ");
		sql.append(" ); ");
		// The eighth value repeats the first row's id, so this entry hangs under the group
		// inserted just above, and that group must be inserted first.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'2fe7ceeb-2f25-0a92-fac7-76031cd412ba', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	null, ");
		sql.append("	'Empregador', ");
		sql.append("	10, ");
		sql.append("	'/esocial/empregador', ");
		sql.append("	'br.com.seltebex.esocial.view.EsocialEmpregadorRest', ");
		sql.append("	'e0c46886-b516-dbb8-4bac-999ae62b3745', ");
		sql.append("	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
