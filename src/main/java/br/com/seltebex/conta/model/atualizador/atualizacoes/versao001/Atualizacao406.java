/*
 * Fills one AcaoDto for module e0bcc355 with an icon and ordem 20 under parent b8ef5d0b, but with
 * no class or link, then passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao406 extends AtualizacaoDeBancoBase {

	public Atualizacao406(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		// Atualizacao407 and Atualizacao408 both use this id as their parent.
		acao.setIdAcao(UUID.fromString("adde0429-a079-45ca-80ac-f208a86c6c4c"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("bell");
		acao.setDescricao("Notificações");
		acao.setOrdem(20);
		acao.setIdAcaoPai(UUID.fromString("b8ef5d0b-93e9-47ec-83fb-0dbabe17c887"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
