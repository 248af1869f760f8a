package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao036 extends AtualizacaoDeBancoBase {

	public Atualizacao036(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("e495355d-62bf-4cbd-4b57-e3d07b3daa12"));
		acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
		// 037 and then 047 overwrite this description. 047 also changes its parent and sets its
		// ordem to 10.
		acao.setDescricao("Cadastro: Ação");
		acao.setOrdem(30);
		acao.setLink("/configuracao/administracao-cadastro-acao");
		acao.setClasse("br.com.seltebex.conta.view.ContaAdministracaoAcaoRest");
		acao.setIdAcaoPai(UUID.fromString("689519d8-a640-4f8d-ada7-4a99b01afd79"));
		acao.setSomenteSeltebex(true);		
		
		// Goes through the base helper with a DTO, rather than the raw positional SQL used in 034
		// and 035.
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
