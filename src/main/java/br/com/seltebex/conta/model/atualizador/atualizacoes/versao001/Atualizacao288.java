/*
 * Adds a DATAINSTALACAO date column to LICENCA with no default, so rows already present hold null
 * until written.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao288 extends AtualizacaoDeBancoBase {
	
	public Atualizacao288(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		executor.executar(" ALTER TABLE LICENCA ADD DATAINSTALACAO DATE ");
	}

	
}
