package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Pairs instance 900acb5c with id 078e4718. The papel row in Atualizacao185 uses the same pair.
 */
public class Atualizacao183 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao183(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		final StringBuilder sql = new StringBuilder();

        // The values are positional and depend on the column order of instanciasistema.
        sql.append(" INSERT INTO instanciasistema VALUES('7f93be36-fedc-07a8-b375-5dc069830931', '900acb5c-0586-84b0-2f6d-645378418e94','078e4718-e9cd-312e-029c-242089a5143e'); ");

        executor.executar(sql);
	}
}
