/*
 * Registers a menu action in module 159c4053: it fills an AcaoDto with fixed ids, description,
 * link and REST class, then passes it to the base class's inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao283 extends AtualizacaoDeBancoBase {
	
	public Atualizacao283(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("c5807774-e003-f317-5fd1-504113f7d1a4"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Tipo Processo Externo");
		// Ordem 60 starts this run's actions in the module; 284, 285, 291 and 295 continue with
		// 70, 80, 90 and 100.
		acao.setOrdem(60);
		acao.setLink("/tipo-externo");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoTipoProcessoExternoRest");
		// Parent b56bc231 is shared with 291 and 295, while 284 and 285 use parent 83407058.
		acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

	
}
