/*
 * Sets SIGLASISTEMA to ALMOX for one more module; like 292 and 293, it depends on Atualizacao286
 * having added the column first.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao294 extends AtualizacaoDeBancoBase {
	
	public Atualizacao294(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" UPDATE MODULO SET SIGLASISTEMA = 'ALMOX' WHERE IDMODULO = '6d552453-67ef-5b52-ded3-d7b3c153ba0b' ");
		executor.executar(sql);
	}

}
