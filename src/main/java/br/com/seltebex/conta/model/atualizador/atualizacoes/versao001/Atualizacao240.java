/*
 * Copies LOGIN into APELIDO for every USUARIO row. This needs the column added by Atualizacao234
 * and leaves APELIDO NULL wherever LOGIN is NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao240 extends AtualizacaoDeBancoBase {

	public Atualizacao240(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIO SET APELIDO = LOGIN; ");		
		executor.executar(sql);
	}
}
