package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao045 extends AtualizacaoDeBancoBase {

	public Atualizacao045(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("82b738b9-6198-8024-bbd3-ce7035b01d12"));
		acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		// No link or class is set. 047 moves two existing actions under this id, so this must be
		// inserted before 047 runs.
		acao.setDescricao("Usuário");
		acao.setOrdem(10);
		acao.setIdAcaoPai(UUID.fromString("689519d8-a640-4f8d-ada7-4a99b01afd79"));
		acao.setSomenteSeltebex(true);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
