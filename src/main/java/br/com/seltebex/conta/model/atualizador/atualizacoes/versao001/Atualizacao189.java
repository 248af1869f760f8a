package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Assigns papel 32e39d64 from Atualizacao188 to id 53e9f07e.
 */
public class Atualizacao189 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao189(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // This mirrors Atualizacao186 with only the row id and papel id changed. The values are
        // positional.
        sql.append(" INSERT INTO PAPELUSUARIO VALUES('1d178c3e-039e-7bbe-9260-b159e870b181', '32e39d64-bab5-9bab-9961-8872da21bc54', '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
	}
}
