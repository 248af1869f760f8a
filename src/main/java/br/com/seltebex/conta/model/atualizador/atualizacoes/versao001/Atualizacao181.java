package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Inserts client a22ca91c, which is reused by Atualizacao182, 184, 185, 187 and 188.
 */
public class Atualizacao181 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao181(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // The values are positional and must match the CLIENTE column order. This is a plain
        // INSERT with no existence check.
        sql.append(" INSERT INTO CLIENTE VALUES('a22ca91c-cc4e-6e15-1185-925f6b622fc1', 'Legislativo Vale Modelo', 405, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
	}
}
