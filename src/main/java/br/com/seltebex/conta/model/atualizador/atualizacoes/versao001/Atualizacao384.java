/*
 * Defines an action with link "/", no classe and no parent under the module from Atualizacao375,
 * with ordem 50. None of these updates uses its ID as idAcaoPai.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao384 extends AtualizacaoDeBancoBase {

	public Atualizacao384(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("bf999e3e-9e39-4237-9e37-03cc0c7ea01d"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("folder-plus");
		acao.setDescricao("Cadastros");
		acao.setOrdem(50);
		acao.setLink("/");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
