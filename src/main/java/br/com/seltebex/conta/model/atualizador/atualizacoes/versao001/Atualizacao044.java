package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao044 extends AtualizacaoDeBancoBase {

	public Atualizacao044(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("2eb3aa33-b22f-552f-e6cb-28973daeda91"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Rubrica");
		// Added after 041 and 043 but given 40, which places it between 040's 30 and 041's 50
		// rather than after them.
		acao.setOrdem(40);
		acao.setLink("/rubrica");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialRubricaRest");
		acao.setIdAcaoPai(UUID.fromString("e0c46886-b516-dbb8-4bac-999ae62b3745"));
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
