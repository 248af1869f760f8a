package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Inserts instance 900acb5c. Atualizacao182, 183 and 185 refer to it.
 */
public class Atualizacao180 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao180(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // The VALUES list is positional, so it depends on the table's column order. Unlike the
        // action updates, this is a plain INSERT with no existence check.
        sql.append(" INSERT INTO SISTEMAINSTANCIA VALUES('900acb5c-0586-84b0-2f6d-645378418e94', 'Almoxarifado Legislativo Vale Modelo', 'https://localhost:4202'); ");

        executor.executar(sql);
	}
}
