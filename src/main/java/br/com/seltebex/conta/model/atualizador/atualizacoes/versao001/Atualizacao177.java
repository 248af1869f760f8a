package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Renames the grouping action from Atualizacao174.
 */
public class Atualizacao177 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao177(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();
		
		// This UPDATE sets a fixed value, so rerunning it leaves the same state.
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Notificações' WHERE IDACAO = 'd62b0842-9522-2794-9b2d-e3e743abfac4'; ");
		
		executor.executar(sql);
	}
}
