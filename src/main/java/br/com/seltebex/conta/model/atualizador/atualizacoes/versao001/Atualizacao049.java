package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao049 extends AtualizacaoDeBancoBase {

	public Atualizacao049(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Não periódicos");
		acao.setOrdem(30);
		acao.setIcone("far fa-calendar-minus");
		// Only an icon is set, with no link, class or parent. 050 and 051 use this id as their
		// parent.
		acao.setSomenteSeltebex(false);		
		
		inserirAcaoSeNaoExistir(acao);
		
	}
	
}
