package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao051 extends AtualizacaoDeBancoBase {

	public Atualizacao051(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("341a7724-dff1-3a62-f654-4d689c769f71"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Admissão");
		// Second child of the 049 entry. Ordem 20 places it after 050's Admissão Preliminar at 10,
		// and the parent id refers to the action 049 inserts.
		acao.setOrdem(20);
		acao.setLink("/admissao");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialAdmissaoRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
