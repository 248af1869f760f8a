/*
 * Adds a nullable APELIDO VARCHAR(255) column to USUARIO. Existing rows hold NULL there until
 * Atualizacao240 copies LOGIN into it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao234 extends AtualizacaoDeBancoBase {

	public Atualizacao234(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD COLUMN APELIDO VARCHAR(255); ");		
		executor.executar(sql);
	}
}
