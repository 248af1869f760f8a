/*
 * Inserts one instanciasistema row through the inherited executor, with the same UUID in all three
 * columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao376 extends AtualizacaoDeBancoBase {

	public Atualizacao376(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// That UUID also fills the second column of the MODULO and PAPEL inserts. There is no
		// column list, so values bind by the table's column order.
		sql.append(" INSERT INTO instanciasistema VALUES('8df3c390-858e-4084-a12b-275c3c4d15c2', '8df3c390-858e-4084-a12b-275c3c4d15c2', '8df3c390-858e-4084-a12b-275c3c4d15c2'); ");
		executor.executar(sql);
	}

}
