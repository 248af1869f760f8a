/*
 * Builds one child action record under the same module and parent used by Atualizacao053, with
 * order 40, and hands it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao055 extends AtualizacaoDeBancoBase{

	public Atualizacao055(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("3c882ec5-b255-6423-29a8-11416c19a814"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Trabalhador Sem Vínculo");
		acao.setOrdem(40);
		// Atualizacao056 later matches this IDACAO to change the record's description, so the two
		// values must stay equal.
		acao.setLink("/tsve");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialTrabalhadorSemVinculoRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}
}
