package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao041 extends AtualizacaoDeBancoBase {

	public Atualizacao041(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("823565a9-c185-c1ba-488d-8cff30a9854f"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Lotação Tributária");
		// Sibling order under parent e0c46886 is 040 at 30, 044 at 40, this at 50 and 043 at 60,
		// so this sits between Rubrica and Carreira Pública.
		acao.setOrdem(50);
		acao.setLink("/lotacao");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialLotacaoRest");
		acao.setIdAcaoPai(UUID.fromString("e0c46886-b516-dbb8-4bac-999ae62b3745"));
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
