/*
 * Seeds CONFIGURACAOENVIOEMAIL with one row for a single client, naming every column explicitly.
 * It must run after Atualizacao021 has created the table.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao022 extends AtualizacaoDeBancoBase {

	public Atualizacao022(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" INSERT INTO CONFIGURACAOENVIOEMAIL ");
		sql.append(" ( ");
		sql.append("   IDCONFIGURACAOENVIOEMAIL, ");
		sql.append("   IDCLIENTE, ");
		sql.append("   SMTPHOST, ");
		sql.append("   SMTPPORT, ");
		sql.append("   SMTPUSER, ");
		sql.append("   SMTPPASSWORD, ");
		sql.append("   IDUSUARIOCRIADOR, ");
		sql.append("   DATACRIACAO, ");
		sql.append("   IDUSUARIOATUALIZADOR, ");
		sql.append("   DATAATUALIZACAO ");
		sql.append(" ) ");
		sql.append(" VALUES ( ");
		// The first two values, the row id and IDCLIENTE, are the same UUID. That client must
		// already exist in CLIENTE to satisfy the foreign key, and the unique key on IDCLIENTE
		// rejects a second row for it.
		sql.append("   '98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
		sql.append("   '98b07a56-76f9-7c64-bc92-a43e59aa8c43', ");
		sql.append("   'smtp.gmail.com', ");
		sql.append("   '465', ");
		sql.append("   'suporte@fornecedor.example', ");
		sql.append("   'SMTP_PASSWORD_PLACEHOLDER', ");
		sql.append("   '54a2297b-eb3c-87a1-244b-ab749468115d', ");
		sql.append("   'now()', ");
		sql.append("   '54a2297b-eb3c-87a1-244b-ab749468115d', ");
		sql.append("   'now()' ");
		sql.append(" ); ");

		executor.executar(sql);
	}

}
