/*
 * Defines an action with link "/", no classe and no parent under the module from Atualizacao375.
 * Its ID is the idAcaoPai of the actions in Atualizacao385 to 388, so those entries point at this
 * one.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao380 extends AtualizacaoDeBancoBase {

	public Atualizacao380(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("68873dc8-c4df-4f01-a3b8-87cc6aab2261"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("exchange-alt");
		acao.setDescricao("Movimentos");
		acao.setOrdem(30);
		acao.setLink("/");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
