/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao390 extends AtualizacaoDeBancoBase {

	public Atualizacao390(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("e5ec868c-b458-42ea-a669-7e2fa5523fc4"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Consulta de Entrada");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaEntradaRest");
		acao.setOrdem(20);
		// This parent ID is the one assigned in Atualizacao383. This action's ordem of 20 places
		// it second among the five children in 389 to 393.
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-entrada");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
