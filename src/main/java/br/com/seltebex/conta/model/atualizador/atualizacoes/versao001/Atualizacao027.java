/*
 * Adds a second group, with a cog icon, to the same module as Atualizacao019, together with one
 * entry for the send-data screen placed beneath it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao027 extends AtualizacaoDeBancoBase {

	public Atualizacao027(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// Its fifth value, 50, comes after the 40 given to the group from Atualizacao019.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'bcefaeb0-f418-08da-88a2-f03ddf47a6fb', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	'fa fa-cogs', ");
		sql.append("	'Configurações', ");
		sql.append("	50, ");
		sql.append("	null, ");
		sql.append("	null, ");
		sql.append("	null, ");
		sql.append("	0 ");
		sql.append(" ); ");
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append("	'b74bdbac-424c-e70a-e3e6-f0cab007f8e5', ");
		sql.append("	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
		sql.append("	null, ");
		sql.append("	'Dados de envio', ");
		sql.append("	10, ");
		sql.append("	'/esocial/configuracao/dados-envio', ");
		sql.append("	'br.com.seltebex.esocial.view.EsocialDadosEnvioRest', ");
		// Repeats the group id from the first insert, so the group row must be inserted before
		// this one.
		sql.append("	'bcefaeb0-f418-08da-88a2-f03ddf47a6fb', ");
		sql.append("	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
