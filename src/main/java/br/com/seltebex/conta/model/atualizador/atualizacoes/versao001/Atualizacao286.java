/*
 * Adds a nullable SIGLASISTEMA column to MODULO; Atualizacao292 to 294 later fill it for three
 * modules.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao286 extends AtualizacaoDeBancoBase {
	
	public Atualizacao286(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		executor.executar(" ALTER TABLE MODULO ADD SIGLASISTEMA VARCHAR(10) ");
	}

	
}
