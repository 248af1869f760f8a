/*
 * Seeds two rows into instanciasistema and two into instanciacliente, all in one SQL batch passed
 * to the inherited executor. Each instanciasistema row repeats one id in all three columns. Each
 * instanciacliente row pairs one of those ids with a third id that both rows share.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao032 extends AtualizacaoDeBancoBase {

	public Atualizacao032(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// VALUES has no column list, so each value binds to the table's columns in their
			// declared order; reordering the table's columns would change what each value means.
			sql.append(" INSERT INTO instanciasistema VALUES( ");
			sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
			sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
			sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357' ");
			sql.append(" ); ");

			sql.append(" INSERT INTO instanciasistema VALUES( ");
			sql.append(" 	'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
			sql.append(" 	'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
			sql.append(" 	'26860b7a-40df-5d0e-31ca-e68fdf28afd7' ");
			sql.append(" ); ");

			sql.append(" INSERT INTO instanciacliente VALUES( ");
			sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
			sql.append(" 	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
			sql.append(" 	'98b07a56-76f9-7c64-bc92-a43e59aa8c43' ");
			sql.append(" ); ");

			sql.append(" INSERT INTO instanciacliente VALUES( ");
			sql.append(" 	'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
			sql.append(" 	'26860b7a-40df-5d0e-31ca-e68fdf28afd7', ");
			sql.append(" 	'98b07a56-76f9-7c64-bc92-a43e59aa8c43' ");
			sql.append(" ); ");

			executor.executar(sql);
	}
}
