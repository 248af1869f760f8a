/*
 * Registers a survey-questions action in module 159c4053. The action is built as an AcaoDto with
 * fixed ids and passed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao285 extends AtualizacaoDeBancoBase {
	
	public Atualizacao285(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("40140fa7-d0b8-aef5-9b7d-38cbb850c529"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Perguntas da pesquisa");
		// Ordem 80 follows 284's 70, and both actions name the same parent, 83407058.
		acao.setOrdem(80);
		acao.setLink("/pergunta-pesquisa");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPerguntaPesquisaRest");
		acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

	
}
