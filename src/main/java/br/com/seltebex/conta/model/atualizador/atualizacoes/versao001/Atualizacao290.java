/*
 * Adds CHAVELIBERACAO to LICENCA, capped at 10 characters, a third of CHAVEINSTALACAO's 30, with
 * no default given.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao290 extends AtualizacaoDeBancoBase {
	
	public Atualizacao290(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		executor.executar(" ALTER TABLE LICENCA ADD CHAVELIBERACAO VARCHAR(10) ");
	}

	
}
