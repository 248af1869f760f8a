package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao046 extends AtualizacaoDeBancoBase {

	public Atualizacao046(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("2de4fe70-253b-1e30-2e20-8eaca4eab925"));
		acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		// No link or class is set. 047 moves the action from 036 under this id with ordem 10, so
		// this must exist first.
		acao.setDescricao("Ação");
		acao.setOrdem(20);
		acao.setIdAcaoPai(UUID.fromString("689519d8-a640-4f8d-ada7-4a99b01afd79"));
		acao.setSomenteSeltebex(true);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
