/*
 * Sets the icon of one existing ACAO row with one UPDATE run by the inherited executor, and
 * Atualizacao068 later sets the link of the same row.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao065 extends AtualizacaoDeBancoBase{

	public Atualizacao065(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
				
		sql.append(" UPDATE ACAO SET ICONE = 'unlock-outline' WHERE IDACAO = 'a159769e-5592-5376-0cbd-2feb63fcce51'; ");

		executor.executar(sql);
	}
}
