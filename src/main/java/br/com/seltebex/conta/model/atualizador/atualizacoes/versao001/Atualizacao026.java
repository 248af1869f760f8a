/*
 * Inserts three ACAO rows: a group with an icon and no path or class, then two entries for
 * creating users and resetting a user's password. Both entries are handled by the same REST class
 * and are linked to the group through their eighth value.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao026 extends AtualizacaoDeBancoBase {

	public Atualizacao026(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		// The group goes first because both entries below name its id as their eighth value. Its
		// fifth value, 999, sits well above the 10 and 20 given to the entries.
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append(" 	'689519d8-a640-4f8d-ada7-4a99b01afd79', ");
		sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append(" 	'fas fa-hammer', ");
		sql.append(" 	'Administração Fornecedor', ");
		sql.append(" 	999, ");
		sql.append(" 	null, ");
		sql.append(" 	null, ");
		sql.append(" 	null, ");
		// All three rows end with 1, where the rows of the other updates end with 0.
		sql.append(" 	1 ");
		sql.append(" ); ");

		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append(" 	'e7f395fc-9e3f-45ec-b225-37c25345c7f0', ");
		sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append(" 	null, ");
		sql.append(" 	'Usuarios: Cadastrar', ");
		sql.append(" 	10, ");
		sql.append(" 	'/configuracao/administracaoUsuarioCriar', ");
		sql.append(" 	'br.com.seltebex.conta.view.ContaAdministracaoUsuarioRest', ");
		sql.append(" 	'689519d8-a640-4f8d-ada7-4a99b01afd79', ");
		sql.append(" 	1 ");
		sql.append(" ); ");

		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append(" 	'018fc6c7-44d9-484f-94a9-e75c321ad1b7', ");
		sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append(" 	null, ");
		sql.append(" 	'Usuarios: Resetar senha', ");
		sql.append(" 	20, ");
		sql.append(" 	'/configuracao/administracaoUsuarioResetarSenha', ");
		sql.append(" 	'br.com.seltebex.conta.view.ContaAdministracaoUsuarioRest', ");
		sql.append(" 	'689519d8-a640-4f8d-ada7-4a99b01afd79', ");
		sql.append(" 	1 ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
