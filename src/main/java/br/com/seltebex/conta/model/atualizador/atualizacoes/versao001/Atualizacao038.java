package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao038 extends AtualizacaoDeBancoBase {

	public Atualizacao038(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// Only the link changes. An id with no matching row leaves the table untouched.
			sql.append(" UPDATE ACAO SET LINK = '/empregador' WHERE IDACAO = '2fe7ceeb-2f25-0a92-fac7-76031cd412ba'; ");

			executor.executar(sql);
	}
}
