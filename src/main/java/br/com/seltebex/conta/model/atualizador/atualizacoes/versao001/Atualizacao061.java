/*
 * Builds one child action record with order 80 under the shared module and parent, and hands it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao061 extends AtualizacaoDeBancoBase{

	public Atualizacao061(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("7b66c6a0-d8da-31d4-9255-631c5a413097"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		// The description repeats the text set by Atualizacao056 plus a suffix, but this is a
		// separate record with its own IDACAO.
		acao.setDescricao("Trabalhador Sem Vínculo/Estatutário - Término");
		acao.setOrdem(80);
		acao.setLink("/termino");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialTerminoTrabalhadorSemVinculoRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
