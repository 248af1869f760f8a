/*
 * Adds an email-sending configuration action to module 159c4053 by filling an AcaoDto and handing
 * it to inserirAcaoSeNaoExistir from the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao284 extends AtualizacaoDeBancoBase {
	
	public Atualizacao284(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("4f48a51d-cee3-22ee-b20a-2c289ede0a2d"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Configuração de Envio de e-mail");
		// Ordem 70 places it right after 283's 60.
		acao.setOrdem(70);
		acao.setLink("/config-email");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoConfiguracaoEmailRest");
		// Parent 83407058 is shared with 285, unlike the b56bc231 parent used by 283, 291 and 295.
		acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

	
}
