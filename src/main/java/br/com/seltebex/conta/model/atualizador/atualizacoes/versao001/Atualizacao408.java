/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 20, then passes it to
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
public class Atualizacao408 extends AtualizacaoDeBancoBase {

	public Atualizacao408(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("4fe3b75e-8d94-4381-9aa2-908ec7ce7fa0"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Estoque");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeMensagemEstoqueRest");
		acao.setOrdem(20);
		// This parent is the id built in Atualizacao406, and Atualizacao407 uses ordem 10 for its
		// entry under it.
		acao.setIdAcaoPai(UUID.fromString("adde0429-a079-45ca-80ac-f208a86c6c4c"));
		acao.setLink("/configuracao-mensagem-estoque");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
