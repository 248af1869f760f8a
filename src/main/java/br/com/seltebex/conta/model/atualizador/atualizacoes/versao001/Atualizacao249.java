/*
 * Copies SENHAMD5 into SENHACPFMD5 for every USUARIOSOLICITACAO row, using the column added by
 * Atualizacao239. Rows with a NULL SENHAMD5 stay NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao249 extends AtualizacaoDeBancoBase {

	public Atualizacao249(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE USUARIOSOLICITACAO SET SENHACPFMD5 = SENHAMD5; ");		
		executor.executar(sql);
	}
}
