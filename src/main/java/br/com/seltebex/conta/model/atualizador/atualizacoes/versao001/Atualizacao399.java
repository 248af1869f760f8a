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
public class Atualizacao399 extends AtualizacaoDeBancoBase {

	public Atualizacao399(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("e55c7299-df83-49da-9a88-8d00330766bf"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Configuração");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConfiguracaoRest");
		acao.setOrdem(10);
		// Atualizacao400 uses this parent with ordem 50 and Atualizacao406 with ordem 20, so this
		// entry has the lowest ordem of the three.
		acao.setIdAcaoPai(UUID.fromString("b8ef5d0b-93e9-47ec-83fb-0dbabe17c887"));
		acao.setLink("/configuracao");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
