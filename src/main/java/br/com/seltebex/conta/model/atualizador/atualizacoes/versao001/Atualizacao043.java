package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao043 extends AtualizacaoDeBancoBase {

	public Atualizacao043(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("d98be10f-9697-e02c-99f1-8c51bd9a1dab"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Carreira Pública");
		// The largest ordem of the four siblings under e0c46886 (30, 40, 50, 60).
		acao.setOrdem(60);
		acao.setLink("/carreira");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialCarreiraPublicaRest");
		// Same parent as 040, 041 and 044.
		acao.setIdAcaoPai(UUID.fromString("e0c46886-b516-dbb8-4bac-999ae62b3745"));
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
