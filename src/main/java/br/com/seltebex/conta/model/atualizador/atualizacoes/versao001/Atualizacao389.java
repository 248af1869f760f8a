/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao389 extends AtualizacaoDeBancoBase {

	public Atualizacao389(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("c72ad4e3-947b-43e7-81b4-388f18ef3efe"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Consulta de Estoque");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaEstoqueRest");
		acao.setOrdem(10);
		// This parent ID is the one assigned in Atualizacao383. Its children in 389 to 393 take
		// ordem 10 to 50, and this one is 10.
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-estoque");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
