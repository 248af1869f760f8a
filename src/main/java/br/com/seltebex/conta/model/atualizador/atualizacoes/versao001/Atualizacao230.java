/*
 * Copies LOGIN into APELIDO for every USUARIOSOLICITACAO row. The column must already exist
 * (Atualizacao229), and rows whose LOGIN is NULL keep a NULL APELIDO.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao230 extends AtualizacaoDeBancoBase {

	public Atualizacao230(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIOSOLICITACAO SET APELIDO = LOGIN; ");		
		executor.executar(sql);
	}
}
