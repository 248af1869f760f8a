/*
 * Makes CPF on USUARIOSOLICITACAO NOT NULL. The database rejects this while any row still has a
 * NULL CPF, for example one whose LOGIN was NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao232 extends AtualizacaoDeBancoBase {

	public Atualizacao232(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ALTER COLUMN CPF SET NOT NULL; ");		
		executor.executar(sql);
	}
}
