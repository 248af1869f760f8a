/*
 * Builds one child action record with order 70 under the shared module and parent, and hands it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao060 extends AtualizacaoDeBancoBase{

	public Atualizacao060(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("5d222cd3-e10a-5e0c-95a6-9dfa8e8e0680"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Desligamento");
		acao.setOrdem(70);
		acao.setLink("/desligamento");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialDesligamentoRest");
		// Atualizacao053 through 063 all use this same parent id, so changing it here would place
		// this record under a different parent.
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
