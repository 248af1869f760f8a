package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Links id 1762aaf5 to client a22ca91c, mirroring the link in Atualizacao182.
 */
public class Atualizacao187 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao187(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // Atualizacao188 uses 1762aaf5 again for its papel row. The values are positional.
        sql.append(" INSERT INTO instanciacliente VALUES('dfdb7bc3-64d3-1faf-8594-a5812971e806', '1762aaf5-6ae2-10b1-f19a-1b8cee566357','a22ca91c-cc4e-6e15-1185-925f6b622fc1'); ");

        executor.executar(sql);
	}
}
