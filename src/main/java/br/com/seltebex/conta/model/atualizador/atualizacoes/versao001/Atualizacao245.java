/*
 * Copies SENHAMD5 into SENHAAPELIDOMD5 for every USUARIO row, so both columns start out equal.
 * Rows with a NULL SENHAMD5 stay NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao245 extends AtualizacaoDeBancoBase {

	public Atualizacao245(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIO SET SENHAAPELIDOMD5 = SENHAMD5; ");		
		executor.executar(sql);
	}
}
