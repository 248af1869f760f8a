package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Links instance 900acb5c to client a22ca91c, so it uses ids inserted by Atualizacao180 and 181.
 */
public class Atualizacao182 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao182(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // The values are positional and follow the column order of instanciacliente.
        sql.append(" INSERT INTO instanciacliente VALUES('b9eda055-effb-5084-75ae-dc537391e6e6', '900acb5c-0586-84b0-2f6d-645378418e94','a22ca91c-cc4e-6e15-1185-925f6b622fc1'); ");

        executor.executar(sql);
	}
}
