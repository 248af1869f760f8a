/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao385 extends AtualizacaoDeBancoBase {

	public Atualizacao385(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("62020923-cd08-4e6a-b5ad-8b502e0d04ae"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Saída");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeMovimentoSaidaRest");
		acao.setOrdem(20);
		// This parent ID is the one assigned in Atualizacao380. Among its children, ordem runs 10
		// to 40 across Atualizacao386, this file, 387 and 388.
		acao.setIdAcaoPai(UUID.fromString("68873dc8-c4df-4f01-a3b8-87cc6aab2261"));
		acao.setLink("/movimento-saida");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
