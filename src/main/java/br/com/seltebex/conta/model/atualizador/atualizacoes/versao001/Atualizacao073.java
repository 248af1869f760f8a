package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao073 extends AtualizacaoDeBancoBase{

	public Atualizacao073(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		// Like Atualizacao072, this uses the /seltebex prefix. The row must already exist or
		// nothing changes.
		sql.append(" UPDATE ACAO SET LINK = '/seltebex/resetar-senha' WHERE IDACAO = '018fc6c7-44d9-484f-94a9-e75c321ad1b7'; ");

		executor.executar(sql);
	}	
}
