/*
 * Renames one ACAO row and repoints its link and handler class, joining three UPDATE statements
 * into one buffer that the inherited executor runs in a single call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao052 extends AtualizacaoDeBancoBase{

	public Atualizacao052(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		
		//Alterar Ação PROFISSIONAIS para PROFISSIONAL
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Profissional' WHERE IDACAO = '341a7724-dff1-3a62-f654-4d689c769f71'; ");
		sql.append(" UPDATE ACAO SET LINK = '/profissional' WHERE IDACAO = '341a7724-dff1-3a62-f654-4d689c769f71'; ");
		sql.append(" UPDATE ACAO SET CLASSE = 'br.com.seltebex.esocial.view.EsocialProfissionalRest' WHERE IDACAO = '341a7724-dff1-3a62-f654-4d689c769f71'; ");
		
		executor.executar(sql);
	}

}
