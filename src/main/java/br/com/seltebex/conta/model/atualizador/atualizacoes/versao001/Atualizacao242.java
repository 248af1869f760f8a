/*
 * Makes CPF on USUARIO NOT NULL. The statement fails if the earlier copy from LOGIN left any row
 * with a NULL CPF.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao242 extends AtualizacaoDeBancoBase {

	public Atualizacao242(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ALTER COLUMN CPF SET NOT NULL; ");		
		executor.executar(sql);
	}
}
