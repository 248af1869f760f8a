package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao048 extends AtualizacaoDeBancoBase {

	public Atualizacao048(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();
		
			// Turns the four-letter text 'null' into a real NULL. The equality never matches rows
			// that already hold NULL.
			sql.append(" UPDATE ACAO SET LINK = null WHERE LINK = 'null'; ");
			sql.append(" UPDATE ACAO SET CLASSE = null WHERE CLASSE = 'null'; ");

			executor.executar(sql);
	}
}
