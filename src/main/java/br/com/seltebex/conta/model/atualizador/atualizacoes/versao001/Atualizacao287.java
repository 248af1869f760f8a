/*
 * Adds NUMVERSAO, text of up to 10 characters, to LICENCA; existing rows get null because no
 * default is given.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao287 extends AtualizacaoDeBancoBase {
	
	public Atualizacao287(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		executor.executar(" ALTER TABLE LICENCA ADD NUMVERSAO VARCHAR(10) ");
	}

	
}
