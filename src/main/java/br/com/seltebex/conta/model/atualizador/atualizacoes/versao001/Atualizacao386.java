/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao386 extends AtualizacaoDeBancoBase {

	public Atualizacao386(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("02bcfa40-8039-4efb-ae21-b39e186f8836"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Entrada");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeMovimentoEntradaRest");
		acao.setOrdem(10);
		// This parent ID is the one assigned in Atualizacao380. This action's ordem of 10 is the
		// lowest among that parent's four children.
		acao.setIdAcaoPai(UUID.fromString("68873dc8-c4df-4f01-a3b8-87cc6aab2261"));
		acao.setLink("/movimento-entrada");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
