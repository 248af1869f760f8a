package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao037 extends AtualizacaoDeBancoBase {

	public Atualizacao037(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// Targets the action inserted by 036, so it must run after it. 047 renames it again.
			sql.append(" UPDATE ACAO SET DESCRICAO = 'Ações: Cadastrar' WHERE IDACAO = 'e495355d-62bf-4cbd-4b57-e3d07b3daa12'; ");

			executor.executar(sql);
	}
}
