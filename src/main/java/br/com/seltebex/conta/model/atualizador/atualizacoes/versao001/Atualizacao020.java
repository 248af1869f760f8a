/*
 * Adds five nullable columns to USUARIOSOLICITACAO for recording approval and rejection: two
 * timestamps, two UUID user ids and a reason of up to 2000 characters.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao020 extends AtualizacaoDeBancoBase {

	public Atualizacao020(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		// None of the columns has NOT NULL or a default, so existing rows get null in each new
		// column.
		executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD DATAAPROVACAO TIMESTAMP; ");
		executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD IDUSUARIOAPROVACAO UUID; ");
		executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD DATAREJEICAO TIMESTAMP; ");
		executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD IDUSUARIOREJEICAO UUID; ");
		executor.executar(" ALTER TABLE USUARIOSOLICITACAO ADD MOTIVOREJEICAO VARCHAR(2000); ");
	}

}
