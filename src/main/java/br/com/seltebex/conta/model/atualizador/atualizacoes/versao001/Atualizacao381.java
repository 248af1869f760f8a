/*
 * Defines an action with link "/", no classe and no parent under the module from Atualizacao375,
 * with ordem 60. None of these updates uses its ID as idAcaoPai.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao381 extends AtualizacaoDeBancoBase {

	public Atualizacao381(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("b8ef5d0b-93e9-47ec-83fb-0dbabe17c887"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("cog");
		acao.setDescricao("Configurações");
		acao.setOrdem(60);
		acao.setLink("/");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
