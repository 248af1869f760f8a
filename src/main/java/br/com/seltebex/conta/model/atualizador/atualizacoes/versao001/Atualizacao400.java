/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 50, then passes it to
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
public class Atualizacao400 extends AtualizacaoDeBancoBase {

	public Atualizacao400(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("9ce02cc3-5a85-416e-b528-e76a84ea44d7"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Integração com Prontuário");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConfiguracaoIntegracaoProntuarioRest");
		acao.setOrdem(50);
		// Same parent as Atualizacao399 (ordem 10) and Atualizacao406 (ordem 20), so with 50 this
		// entry has the highest ordem of the three.
		acao.setIdAcaoPai(UUID.fromString("b8ef5d0b-93e9-47ec-83fb-0dbabe17c887"));
		acao.setLink("/configuracao-integracao-prontuario");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
