package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao042 extends AtualizacaoDeBancoBase {

	public Atualizacao042(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			// Overrides the true flag that 040 stored for this action. Run before 040, it would
			// find no row to update.
			sql.append(" UPDATE ACAO SET SOMENTEEQUIPLANO = 0 WHERE IDACAO = '365c7b36-6432-1d69-ecd8-db51bb8f6005'; ");

			executor.executar(sql);
	}
}
