/*
 * Registers a return-process-status action in module 159c4053. It builds an AcaoDto with fixed ids
 * and passes it to the base class's inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao291 extends AtualizacaoDeBancoBase {
	
	public Atualizacao291(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("ba3d12f8-519a-11ec-bf63-0242ac130002"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Voltar situação processo");
		// Ordem 90 comes after 285's 80 and before 295's 100.
		acao.setOrdem(90);
		acao.setLink("/voltar-situacao");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoVoltarSituacaoRest");
		// Shares parent b56bc231 with 283 and 295.
		acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

	
}
