/*
 * Builds two UPDATE statements on table ACAO in one StringBuilder, one setting the description and
 * one setting the link of action 27d02f68, and sends the buffer to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Atualização de versão para alterar ação existente no banco de dados
 * 
 */
public class Atualizacao409 extends AtualizacaoDeBancoBase {

	public Atualizacao409(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Each statement ends with its own semicolon, which keeps the two UPDATEs apart once they
		// are joined into one string.
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Solicitação de Retirada de Material' WHERE IDACAO = '27d02f68-1418-4e28-9aa0-59be6b880ac9'; ");
		sql.append(" UPDATE ACAO SET LINK = '/solicitacao-retirada-material' WHERE IDACAO = '27d02f68-1418-4e28-9aa0-59be6b880ac9'; ");
		executor.executar(sql);
	}
}
