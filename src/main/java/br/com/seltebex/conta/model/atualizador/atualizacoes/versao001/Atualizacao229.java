/*
 * Adds a nullable APELIDO VARCHAR(255) column to USUARIOSOLICITACAO through the inherited
 * executor. Existing rows hold NULL there until Atualizacao230 copies LOGIN into it.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao229 extends AtualizacaoDeBancoBase {

	public Atualizacao229(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD COLUMN APELIDO VARCHAR(255); ");		
		executor.executar(sql);
	}
}
