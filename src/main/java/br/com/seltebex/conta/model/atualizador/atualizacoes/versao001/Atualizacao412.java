/*
 * Builds two UPDATE statements on table ACAO in one StringBuilder, one for the description and one
 * for the link of action 5e47edb7, and passes the buffer to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Atualização de versão para alterar ação existente no banco de dados
 * 
 */
public class Atualizacao412 extends AtualizacaoDeBancoBase {

	public Atualizacao412(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Both statements filter on the same IDACAO, so changing the id in only one of them would
		// apply the new description and the new link to different rows.
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Dispensação Interna' WHERE IDACAO = '5e47edb7-26d8-49fa-ae09-101c31277077'; ");
		sql.append(" UPDATE ACAO SET LINK = '/dispensacao-interna' WHERE IDACAO = '5e47edb7-26d8-49fa-ae09-101c31277077'; ");
		executor.executar(sql);
	}
}
