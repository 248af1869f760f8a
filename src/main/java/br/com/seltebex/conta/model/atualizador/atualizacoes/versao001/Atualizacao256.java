/*
 * Adds unique constraint AK_USUARIO_02 on USUARIO.CPF. Creation fails if two users share a CPF,
 * for example two logins with the same first 11 characters.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao256 extends AtualizacaoDeBancoBase {

	public Atualizacao256(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD CONSTRAINT AK_USUARIO_02 UNIQUE (CPF); ");		
		executor.executar(sql);
	}
}
