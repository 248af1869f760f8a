/*
 * Tags module 159c4053 with SIGLASISTEMA TRAMITE, in the column Atualizacao286 added. Every action
 * that 283 to 295 register belongs to this module.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao293 extends AtualizacaoDeBancoBase {
	
	public Atualizacao293(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE MODULO SET SIGLASISTEMA = 'TRAMITE' WHERE IDMODULO = '159c4053-c8d5-c5f0-2682-f5c1273362f9' ");
		executor.executar(sql);
	}

}
