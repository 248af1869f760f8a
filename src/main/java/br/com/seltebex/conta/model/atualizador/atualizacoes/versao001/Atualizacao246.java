/*
 * Makes SENHAAPELIDOMD5 on USUARIO NOT NULL. This succeeds only if the copy from SENHAMD5 in
 * Atualizacao245 left no NULL in any row.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao246 extends AtualizacaoDeBancoBase {

	public Atualizacao246(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ALTER COLUMN SENHAAPELIDOMD5 SET NOT NULL; ");		
		executor.executar(sql);
	}
}
