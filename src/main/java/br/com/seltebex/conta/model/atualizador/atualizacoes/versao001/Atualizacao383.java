/*
 * Defines an action with link "/", no classe and no parent under the module from Atualizacao375.
 * Its ID is the idAcaoPai of the actions in Atualizacao389 to 393, so those five entries hang
 * under this one.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao383 extends AtualizacaoDeBancoBase {

	public Atualizacao383(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("clipboard-list");
		acao.setDescricao("Consultas");
		acao.setOrdem(35);
		acao.setLink("/");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
