/*
 * Makes TENTATIVASERRADAS required on USUARIO; this step succeeds only after Atualizacao300 has
 * replaced every null with 0.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao301 extends AtualizacaoDeBancoBase {
	
	public Atualizacao301(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append("ALTER TABLE USUARIO ALTER COLUMN TENTATIVASERRADAS SET NOT NULL; ");
		executor.executar(sql);
	}

}
