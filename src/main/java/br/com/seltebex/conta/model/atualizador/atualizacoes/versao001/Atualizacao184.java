package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Adds a licenca row for client a22ca91c and module 6d552453. All the actions above use that same
 * module.
 */
public class Atualizacao184 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao184(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // The values are positional, and the last column takes a date literal.
        sql.append(" INSERT INTO licenca VALUES('f194a9d4-ba02-153f-2710-d1b5deea1207', 'a22ca91c-cc4e-6e15-1185-925f6b622fc1','6d552453-67ef-5b52-ded3-d7b3c153ba0b', '2021-12-31'); ");

        executor.executar(sql);
	}
}
