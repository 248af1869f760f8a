package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao039 extends AtualizacaoDeBancoBase {

	public Atualizacao039(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// Three independent updates are sent in one executor call. Each touches only its own
			// id and only the LINK column.
			sql.append(" UPDATE ACAO SET LINK = '/dados-envio' WHERE IDACAO = 'b74bdbac-424c-e70a-e3e6-f0cab007f8e5'; ");
			sql.append(" UPDATE ACAO SET LINK = '/configuracao/configuracao' WHERE IDACAO = '8d9cf79d-c4d7-3913-f07c-a1159cca5945'; ");
			sql.append(" UPDATE ACAO SET LINK = '/processo' WHERE IDACAO = '8d93b95d-bd01-9ce1-239e-ecc0ea3c0cd1'; ");

			executor.executar(sql);
	}
}
