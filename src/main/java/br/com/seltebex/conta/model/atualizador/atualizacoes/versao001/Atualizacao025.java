/*
 * Registers one ACAO entry for listing access-request URLs. It then sets an existing action's
 * CLASSE to the same REST class, so both rows name one class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao025 extends AtualizacaoDeBancoBase {

	public Atualizacao025(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" INSERT INTO ACAO VALUES ( ");
		sql.append(" 	'032e3768-df8e-46e1-aad2-6fe172faf182', ");
		sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
		sql.append(" 	null, ");
		sql.append(" 	'Listar URLs solicitação acesso', ");
		sql.append(" 	20, ");
		sql.append(" 	'/solicitacaoacesso/listarUrlsSolicitacoes', ");
		sql.append(" 	'br.com.seltebex.conta.view.ContaSolicitacaoAcessoRest', ");
		sql.append(" 	'f9eaae54-f812-5959-7d39-0133483849e4', ");
		sql.append(" 	0 ");
		sql.append(" ); ");

		// Runs in the same batch as the insert. If no row has this IDACAO, the update changes
		// nothing and raises no error.
		sql.append(" UPDATE ACAO SET CLASSE = 'br.com.seltebex.conta.view.ContaSolicitacaoAcessoRest' ");
		sql.append(" WHERE IDACAO = '0257b553-cf20-0bdf-d77d-725d7f6e6060'; ");

		executor.executar(sql);
	}

}
