package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao047 extends AtualizacaoDeBancoBase {

	public Atualizacao047(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();
		
			// Reparents the first two actions under 045's id and the third, created in 036, under
			// 046's id. 045 and 046 must therefore run before this.
			sql.append(" UPDATE ACAO SET DESCRICAO = 'Cadastrar', IDACAOPAI = '82b738b9-6198-8024-bbd3-ce7035b01d12' WHERE IDACAO = 'e7f395fc-9e3f-45ec-b225-37c25345c7f0'; ");
			sql.append(" UPDATE ACAO SET DESCRICAO = 'Resetar senha', IDACAOPAI = '82b738b9-6198-8024-bbd3-ce7035b01d12' WHERE IDACAO = '018fc6c7-44d9-484f-94a9-e75c321ad1b7'; ");
			sql.append(" UPDATE ACAO SET DESCRICAO = 'Cadastrar', IDACAOPAI = '2de4fe70-253b-1e30-2e20-8eaca4eab925', ORDEM = 10 WHERE IDACAO = 'e495355d-62bf-4cbd-4b57-e3d07b3daa12'; ");

			executor.executar(sql);
	}
}
