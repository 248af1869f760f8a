package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Assigns papel c58e4b59 from Atualizacao185 to id 53e9f07e.
 */
public class Atualizacao186 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao186(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // Atualizacao189 makes the same assignment for the papel from Atualizacao188. The values
        // are positional.
        sql.append(" INSERT INTO PAPELUSUARIO VALUES('16a8d486-8d55-ca64-fee6-6122d5b8e900', 'c58e4b59-eb90-cf24-9b11-cc942c67c01d', '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");

        executor.executar(sql);
	}
}
