/*
 * Adds unique constraint AK_USUARIO_03 on USUARIO.APELIDO. Creation fails if any two rows share an
 * APELIDO, as happens when two rows copied the same LOGIN.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao257 extends AtualizacaoDeBancoBase {

	public Atualizacao257(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIO ADD CONSTRAINT AK_USUARIO_03 UNIQUE (APELIDO); ");		
		executor.executar(sql);
	}
}
