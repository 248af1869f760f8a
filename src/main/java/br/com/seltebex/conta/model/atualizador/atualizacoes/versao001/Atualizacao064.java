/*
 * Sets the icon of one existing ACAO row through a single UPDATE keyed on IDACAO and run by the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao064 extends AtualizacaoDeBancoBase{

	public Atualizacao064(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
				
		// If no row matches, nothing changes.
		sql.append(" UPDATE ACAO SET ICONE = 'home-outline' WHERE IDACAO = '4834aea0-6463-895c-4ca2-bbcf71055767'; ");

		executor.executar(sql);
	}
}
