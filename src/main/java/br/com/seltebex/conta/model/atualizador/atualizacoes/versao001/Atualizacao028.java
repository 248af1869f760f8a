/*
 * Adds a second entry under the configuration group created by Atualizacao027, so it must run
 * after that update.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao028 extends AtualizacaoDeBancoBase {

	public Atualizacao028(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// The fifth value, 20, follows the 10 of the group's first entry, and the eighth value is
		// that group's id.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'8d9cf79d-c4d7-3913-f07c-a1159cca5945', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	null, ");
		sql.append("	'Configuração', ");
		sql.append("	20, ");
		sql.append("	'/esocial/configuracao/configuracao', ");
		sql.append("	'br.com.seltebex.esocial.view.EsocialConfiguracaoRest', ");
		sql.append("	'bcefaeb0-f418-08da-88a2-f03ddf47a6fb', ");
		sql.append("	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
