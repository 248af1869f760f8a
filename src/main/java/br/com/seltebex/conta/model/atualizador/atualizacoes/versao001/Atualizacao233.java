/*
 * Makes APELIDO on USUARIOSOLICITACAO NOT NULL. The database refuses this while any row's APELIDO
 * is still NULL after the copy from LOGIN.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao233 extends AtualizacaoDeBancoBase {

	public Atualizacao233(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ALTER COLUMN APELIDO SET NOT NULL; ");		
		executor.executar(sql);
	}
}
