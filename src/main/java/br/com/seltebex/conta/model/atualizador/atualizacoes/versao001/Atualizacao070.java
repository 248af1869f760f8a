/*
 * Repoints one ACAO row to a path under /administracao, as Atualizacao069 does, with one UPDATE
 * run by the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao070 extends AtualizacaoDeBancoBase{

	public Atualizacao070(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		// A missing IDACAO leaves the table unchanged.
		sql.append(" UPDATE ACAO SET LINK = '/administracao/listar-urls-solicitacoes' WHERE IDACAO = '032e3768-df8e-46e1-aad2-6fe172faf182'; ");

		executor.executar(sql);
	}	
}
