/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao388 extends AtualizacaoDeBancoBase {

	public Atualizacao388(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("bffe8212-021d-4dd8-b2f6-f1cb992627c1"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Devolução Entre Depósito");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeDevolucaoRest");
		acao.setOrdem(40);
		// This parent ID is the one assigned in Atualizacao380. This action's ordem of 40 is the
		// highest among that parent's four children.
		acao.setIdAcaoPai(UUID.fromString("68873dc8-c4df-4f01-a3b8-87cc6aab2261"));
		acao.setLink("/devolucao-deposito");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
