package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao040 extends AtualizacaoDeBancoBase {

	public Atualizacao040(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("365c7b36-6432-1d69-ecd8-db51bb8f6005"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Estabelecimentos");
		acao.setOrdem(30);
		acao.setLink("/estabelecimento");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialEstabelecimentoRest");
		acao.setIdAcaoPai(UUID.fromString("e0c46886-b516-dbb8-4bac-999ae62b3745"));
		// Set true here, but 042 later sets this flag's column to 0 for the same id, so after both
		// run the stored value is 0.
		acao.setSomenteSeltebex(true);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
