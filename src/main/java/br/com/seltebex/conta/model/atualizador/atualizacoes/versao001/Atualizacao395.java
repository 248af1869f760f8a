/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 80, then passes it to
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
public class Atualizacao395 extends AtualizacaoDeBancoBase {

	public Atualizacao395(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("3bdd726c-50ed-448c-9cab-9ea68d06405e"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Curva ABC");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaCurvaAbcRest");
		acao.setOrdem(80);
		// Atualizacao394, 396 and 397 use this same parent with ordem 70, 90 and 110, and
		// Atualizacao410 sets this parent's description to 'Relatórios'.
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-curva-abc");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
