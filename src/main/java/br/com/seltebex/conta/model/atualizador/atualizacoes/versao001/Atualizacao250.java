/*
 * Makes SENHAAPELIDOMD5 on USUARIOSOLICITACAO NOT NULL. The database refuses this while the copy
 * in Atualizacao248 has left any row NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao250 extends AtualizacaoDeBancoBase {

	public Atualizacao250(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ALTER COLUMN SENHAAPELIDOMD5 SET NOT NULL; ");		
		executor.executar(sql);
	}
}
