/*
 * Appends one INSERT into papel with literal values to a StringBuilder and runs it through the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao185 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao185(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // VALUES is positional, so this insert depends on the column order of papel. The ids
        // 900acb5c and a22ca91c are the ones inserted by updates 180 and 181, Atualizacao186
        // refers to c58e4b59, and the database evaluates NOW().
        sql.append(" INSERT INTO papel VALUES('c58e4b59-eb90-cf24-9b11-cc942c67c01d', '900acb5c-0586-84b0-2f6d-645378418e94','078e4718-e9cd-312e-029c-242089a5143e', 'a22ca91c-cc4e-6e15-1185-925f6b622fc1', 'Administrador SELTEBEX Almoxarifado Legislativo Vale Modelo', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
	}
}
