/*
 * Sends one UPDATE to table ACAO through the inherited executor, setting the description of action
 * 9d6a1c8a, the parent that Atualizacao394 to 397 use for their entries.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Atualização de versão para alterar ação existente no banco de dados
 * 
 */
public class Atualizacao410 extends AtualizacaoDeBancoBase {

	public Atualizacao410(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Relatórios' WHERE IDACAO = '9d6a1c8a-f089-4972-a8cb-b6dfae61026b'; ");
		executor.executar(sql);
	}
}
