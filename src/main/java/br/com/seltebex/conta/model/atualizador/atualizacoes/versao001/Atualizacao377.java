/*
 * Adds a PAPEL row through the executor, keyed by its own UUID, with the instanciasistema UUID in
 * its second and third columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao377 extends AtualizacaoDeBancoBase {

	public Atualizacao377(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Atualizacao378 looks this role up by the exact NOME text given here.
		sql.append(" INSERT INTO PAPEL VALUES('fc9db49f-22a3-49e1-aa95-c66c4d612ffa', '8df3c390-858e-4084-a12b-275c3c4d15c2', '8df3c390-858e-4084-a12b-275c3c4d15c2', '98b07a56-76f9-7c64-bc92-a43e59aa8c43', 'Administrador SELTEBEX AlmoxSaude', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2023-07-12', '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', '2023-07-12'); ");
		executor.executar(sql);
	}

}
