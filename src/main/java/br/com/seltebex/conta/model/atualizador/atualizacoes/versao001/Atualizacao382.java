/*
 * Defines an action with link "/", no classe and no parent under the module from Atualizacao375,
 * with ordem 40. None of these updates uses its ID as idAcaoPai.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao382 extends AtualizacaoDeBancoBase {

	public Atualizacao382(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("0c03d20c-33b1-4908-a4df-93821f95c15a"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("clipboard");
		acao.setDescricao("Extras");
		acao.setOrdem(40);
		acao.setLink("/");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
