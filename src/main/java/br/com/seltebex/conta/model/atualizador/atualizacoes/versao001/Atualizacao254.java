/*
 * Builds the "Locais vinculados (Planejamento)" AcaoDto, linked to /local and a Rest class, and
 * passes it to inserirAcaoSeNaoExistir. Its ordem of 20 falls between the siblings from
 * Atualizacao253 (10) and Atualizacao255 (30).
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao254 extends AtualizacaoDeBancoBase {

	public Atualizacao254(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("f43e765c-75e1-804c-317c-380788168b83"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Locais vinculados (Planejamento)");
		acao.setOrdem(20);
		acao.setLink("/local");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLocalRest");
		// Matches the idAcao set in Atualizacao252, so this entry sits under that one.
		acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
