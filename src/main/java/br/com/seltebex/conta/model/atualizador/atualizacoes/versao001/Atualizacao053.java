/*
 * Builds one child action record under a fixed module and parent, with order 30, a link and a
 * handler class, and hands it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao053 extends AtualizacaoDeBancoBase{

	public Atualizacao053(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("677fd225-049b-489b-168b-962b9d7ff80f"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Contrato");
		// Sibling records added later under this parent take 40 through 100 in steps of ten.
		acao.setOrdem(30);
		acao.setLink("/contrato");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialContratoRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
		
	}
}
