/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 90, then passes it to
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
public class Atualizacao396 extends AtualizacaoDeBancoBase {

	public Atualizacao396(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("43febd12-7d3c-4d5e-aef8-b033325c4ceb"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Consolidado");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaConsolidadoRest");
		// Sits between the 80 of Atualizacao395 and the 110 of Atualizacao397, which share this
		// parent, so renumbering any of them changes where this entry falls among its siblings.
		acao.setOrdem(90);
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-consolidado");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
