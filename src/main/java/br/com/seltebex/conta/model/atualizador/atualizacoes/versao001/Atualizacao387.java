/*
 * Defines a child action with a classe and its own link, and passes it to the inherited
 * inserirAcaoSeNaoExistir. No icone is set.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao387 extends AtualizacaoDeBancoBase {

	public Atualizacao387(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("d5f2c894-56e4-4a0f-b623-1fba6a3bc19b"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Transferência");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeTransferenciaRest");
		acao.setOrdem(30);
		// This parent ID is the one assigned in Atualizacao380. Its siblings Entrada, Saída and
		// Devolução have ordem 10, 20 and 40.
		acao.setIdAcaoPai(UUID.fromString("68873dc8-c4df-4f01-a3b8-87cc6aab2261"));
		acao.setLink("/transferencia-deposito");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
