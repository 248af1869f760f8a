package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao304 extends AtualizacaoDeBancoBase {
	
	public Atualizacao304(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		// Ordem 110 follows 295's 100, under parent b56bc231 and module 159c4053. Fixed ids repeat
		// across databases, and SomenteSeltebex is false as in every action added here.
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("8ff7af04-f6b4-4d00-825a-6c161c1a01a3"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Adicionar Requerente");
		acao.setOrdem(110);
		acao.setLink("/adicionar-requerente");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAdicionarRequerenteRest");
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

}
