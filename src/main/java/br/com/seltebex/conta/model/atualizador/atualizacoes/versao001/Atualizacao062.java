/*
 * Builds one child action record with order 90 under the shared module and parent, and hands it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao062 extends AtualizacaoDeBancoBase{

	public Atualizacao062(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("84b2ed27-2eff-f03f-d179-99e78e8baef4"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Reintegração");
		acao.setOrdem(90);
		acao.setLink("/reintegracao");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialReintegracaoRest");
		// The icon is left unset here, as in every inserted record except Atualizacao058, which
		// also leaves out parent and class.
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
