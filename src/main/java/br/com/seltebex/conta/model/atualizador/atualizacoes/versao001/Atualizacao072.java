package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao072 extends AtualizacaoDeBancoBase{

	public Atualizacao072(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();

		// This path starts with /seltebex rather than the /administracao prefix used in
		// Atualizacao069 to 071.
		sql.append(" UPDATE ACAO SET LINK = '/seltebex/criar-usuario' WHERE IDACAO = 'e7f395fc-9e3f-45ec-b225-37c25345c7f0'; ");

		executor.executar(sql);
	}	
}
