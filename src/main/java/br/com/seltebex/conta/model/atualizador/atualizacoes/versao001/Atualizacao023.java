/*
 * Inserts one ACAO entry with no icon that links the e-mail sending configuration listing path to
 * its REST class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao023 extends AtualizacaoDeBancoBase {

	public Atualizacao023(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// Values are positional with no column list, so they must follow ACAO's column order
		// exactly. The eighth value points at another ACAO row by id, shared with the entries
		// added in Atualizacao025 and Atualizacao029.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append(" 	'04e5caf6-bb53-4bed-9d5c-025e9e2a1d4a', ");
		sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append(" 	null, ");
		sql.append(" 	'Configurações envio e-mail', ");
		sql.append(" 	30, ");
		sql.append(" 	'/configuracao/configuracao-email-listagem', ");
		sql.append(" 	'br.com.seltebex.conta.view.ContaConfiguracaoEnvioEmailRest', ");
		sql.append(" 	'f9eaae54-f812-5959-7d39-0133483849e4', ");
		sql.append(" 	0 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
