/*
 * Sets the icon of one existing ACAO row with a single UPDATE keyed on IDACAO and run by the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao066 extends AtualizacaoDeBancoBase{

	public Atualizacao066(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
				
		// An unknown IDACAO updates nothing.
		sql.append(" UPDATE ACAO SET ICONE = 'person-outline' WHERE IDACAO = 'f9eaae54-f812-5959-7d39-0133483849e4'; ");

		executor.executar(sql);
	}

}
