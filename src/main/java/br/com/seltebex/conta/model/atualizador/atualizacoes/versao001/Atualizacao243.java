/*
 * Makes APELIDO on USUARIO NOT NULL. The database rejects this while any row still has NULL there,
 * so the copy from LOGIN must run first.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao243 extends AtualizacaoDeBancoBase {

	public Atualizacao243(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ALTER COLUMN APELIDO SET NOT NULL; ");		
		executor.executar(sql);
	}
}
