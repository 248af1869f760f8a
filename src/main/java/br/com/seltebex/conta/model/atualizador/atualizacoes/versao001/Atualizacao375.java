/*
 * Registers a MODULO row by running a raw positional INSERT through the inherited executor. Its
 * first UUID is the module ID that Atualizacao379 to 393 set as idModulo on their actions.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao375 extends AtualizacaoDeBancoBase {

	public Atualizacao375(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" INSERT INTO MODULO VALUES('e0bcc355-767c-4fbb-9973-b883ca265147', '8df3c390-858e-4084-a12b-275c3c4d15c2', 'AlmoxaSaúde Seltebex', 195, 'ALMOXSAUDE'); ");
		executor.executar(sql);
	}

}
