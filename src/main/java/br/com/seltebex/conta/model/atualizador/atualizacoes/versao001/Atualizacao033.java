package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao033 extends AtualizacaoDeBancoBase {

	public Atualizacao033(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// Matches on a fixed IDACAO. If no row has that id, nothing changes and no error is
			// raised.
			sql.append(" UPDATE ACAO SET DESCRICAO = 'Papéis', LINK = '/papel/papel' WHERE IDACAO = '60a3a75b-60c9-2abe-62c5-39e61efc4b6a'; ");

			executor.executar(sql);
	}
}
