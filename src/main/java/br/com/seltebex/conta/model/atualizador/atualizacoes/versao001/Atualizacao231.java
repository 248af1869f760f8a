/*
 * Writes the first 11 characters of LOGIN into CPF for every USUARIOSOLICITACAO row, so a
 * 14-character login keeps only its first 11 characters.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao231 extends AtualizacaoDeBancoBase {

	public Atualizacao231(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIOSOLICITACAO SET CPF = SUBSTRING (LOGIN, 1, 11); ");		
		executor.executar(sql);
	}
}
