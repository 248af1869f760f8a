/*
 * Sets the link of the ACAO row whose icon Atualizacao065 changed, using one UPDATE keyed on the
 * same IDACAO.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao068 extends AtualizacaoDeBancoBase{

	public Atualizacao068(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
				
		// The two keys must stay identical.
		sql.append(" UPDATE ACAO SET LINK = '/alterar-senha' WHERE IDACAO = 'a159769e-5592-5376-0cbd-2feb63fcce51'; ");

		executor.executar(sql);
	}
}
