/*
 * Adds CHAVEINSTALACAO to LICENCA as text of at most 30 characters, with no default and no NOT
 * NULL rule.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao289 extends AtualizacaoDeBancoBase {
	
	public Atualizacao289(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		executor.executar(" ALTER TABLE LICENCA ADD CHAVEINSTALACAO VARCHAR(30) ");
	}

	
}
