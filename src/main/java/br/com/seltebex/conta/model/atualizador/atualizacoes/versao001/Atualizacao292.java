/*
 * Sets SIGLASISTEMA to ESOCIAL for one module, filling the column Atualizacao286 added; an id with
 * no row updates nothing and raises no error.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao292 extends AtualizacaoDeBancoBase {
	
	public Atualizacao292(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE MODULO SET SIGLASISTEMA = 'ESOCIAL' WHERE IDMODULO = '42909300-f4b9-8ac2-570a-9030bb1890cb' ");
		executor.executar(sql);
	}

}
