/*
 * Writes the first 11 characters of LOGIN into CPF for every USUARIO row. A login shorter than 11
 * characters is copied whole.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao241 extends AtualizacaoDeBancoBase {

	public Atualizacao241(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIO SET CPF = SUBSTRING (LOGIN, 1, 11); ");		
		executor.executar(sql);
	}
}
