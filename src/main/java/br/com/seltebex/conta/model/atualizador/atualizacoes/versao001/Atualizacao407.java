/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 10, then passes it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao407 extends AtualizacaoDeBancoBase {

	public Atualizacao407(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("7f8c8b6e-b08b-43be-8509-ea39693867ee"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Validade");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeMensagemValidadeRest");
		acao.setOrdem(10);
		// This parent is the id built in Atualizacao406, and Atualizacao408 adds a sibling under
		// it with ordem 20.
		acao.setIdAcaoPai(UUID.fromString("adde0429-a079-45ca-80ac-f208a86c6c4c"));
		acao.setLink("/configuracao-mensagem-validade");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
