package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao050 extends AtualizacaoDeBancoBase {

	public Atualizacao050(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("d5b292d1-da92-efbb-e668-269ebde3758c"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Admissão Preliminar");
		// First child under the 049 entry, and 051 takes ordem 20 under the same parent. The
		// parent id refers to the action that 049 inserts.
		acao.setOrdem(10);
		acao.setLink("/preliminar");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialPreliminarRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
