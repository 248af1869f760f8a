/*
 * Runs one literal INSERT into papel through the inherited executor, in the same form as
 * Atualizacao185 but with other ids.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao188 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao188(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // 1762aaf5 fills both the second and third columns, where 185 used two different ids.
        // Atualizacao187 pairs 1762aaf5 with a22ca91c in instanciacliente, and Atualizacao189
        // refers to this row's id, 32e39d64.
        sql.append(" INSERT INTO papel VALUES('32e39d64-bab5-9bab-9961-8872da21bc54', '1762aaf5-6ae2-10b1-f19a-1b8cee566357','1762aaf5-6ae2-10b1-f19a-1b8cee566357', 'a22ca91c-cc4e-6e15-1185-925f6b622fc1', 'Administrador SELTEBEX Conta Legislativo Vale Modelo', 2, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
	}
}
