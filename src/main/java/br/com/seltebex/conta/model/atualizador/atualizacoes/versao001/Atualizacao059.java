/*
 * Builds one child action record with order 60, a link and a handler class under the shared module
 * and parent, and hands it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao059 extends AtualizacaoDeBancoBase{

	public Atualizacao059(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("cfd88d06-2006-0593-3f5f-d6fbc042c28f"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Treinamentos");
		// Order 60 follows Atualizacao057's 50 and comes before Atualizacao060's 70, keeping the
		// steps of ten.
		acao.setOrdem(60);
		acao.setLink("/treinamento");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialTreinamentoRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
