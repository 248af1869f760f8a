/*
 * Sets BLOQUEADO to 'S' for one USUARIO row chosen by fixed id, overriding the 'N' that
 * Atualizacao297 gave every row.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao303 extends AtualizacaoDeBancoBase {
	
	public Atualizacao303(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE USUARIO SET BLOQUEADO = 'S' WHERE IDUSUARIO = '6cd2147e-2170-443c-b685-b1feb51616e0'; ");
		executor.executar(sql);
	}

}
