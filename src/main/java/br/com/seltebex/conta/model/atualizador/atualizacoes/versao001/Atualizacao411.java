/*
 * Builds two UPDATE statements on table ACAO in one StringBuilder, one for the description and one
 * for the link of action e5ec868c, and passes the buffer to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Atualização de versão para alterar ação existente no banco de dados
 * 
 */
public class Atualizacao411 extends AtualizacaoDeBancoBase {

	public Atualizacao411(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Both statements filter on the same IDACAO, so changing the id in only one of them would
		// apply the new description and the new link to different rows.
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Entrada de Material' WHERE IDACAO = 'e5ec868c-b458-42ea-a669-7e2fa5523fc4'; ");
		sql.append(" UPDATE ACAO SET LINK = '/entrada-material' WHERE IDACAO = 'e5ec868c-b458-42ea-a669-7e2fa5523fc4'; ");
		executor.executar(sql);
	}
}
