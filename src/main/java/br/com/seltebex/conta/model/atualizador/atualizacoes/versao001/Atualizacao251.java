/*
 * Makes SENHACPFMD5 on USUARIOSOLICITACAO NOT NULL. The database refuses this while the copy in
 * Atualizacao249 has left any row NULL.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao251 extends AtualizacaoDeBancoBase {

	public Atualizacao251(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE USUARIOSOLICITACAO ALTER COLUMN SENHACPFMD5 SET NOT NULL; ");		
		executor.executar(sql);
	}
}
