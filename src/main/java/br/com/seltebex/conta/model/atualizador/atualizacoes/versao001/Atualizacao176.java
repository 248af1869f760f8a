package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Updates the action inserted by Atualizacao175, matched only by its id.
 */
public class Atualizacao176 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao176(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();
		
		// If that row is absent, the UPDATE matches zero rows and changes nothing.
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Validade', LINK = '/configuracao-mensagem-validade', CLASSE = 'br.com.seltebex.almoxarifado.view.AlmoxarifadoMensagemValidadeRest' WHERE IDACAO = '9dd1789c-17c8-9836-d647-fe8c000ad231'; ");
		
		executor.executar(sql);
	}
}
