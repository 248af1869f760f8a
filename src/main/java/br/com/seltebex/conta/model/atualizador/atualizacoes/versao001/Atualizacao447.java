/*
 * Adds a nullable IDCLIENTE column to the FLAG table, so this update needs Atualizacao446 to have
 * created that table first.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao447 extends AtualizacaoDeBancoBase {

	public Atualizacao447(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Because of IF NOT EXISTS, repeating this update leaves the table unchanged.
		sql.append(" ALTER TABLE FLAG ADD COLUMN IF NOT EXISTS IDCLIENTE UUID; ");
		executor.executar(sql);
	}

}
