/*
 * Builds the "Locais para Tramitação" AcaoDto, linked to /local-tramitacao and a Rest class, and
 * passes it to inserirAcaoSeNaoExistir. Its ordem of 30 is the highest among the three siblings
 * created by Atualizacao253 to Atualizacao255.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao255 extends AtualizacaoDeBancoBase {

	public Atualizacao255(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("67904c05-a54b-0fe9-b741-49ce2a8454fd"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Locais para Tramitação");
		acao.setOrdem(30);
		acao.setLink("/local-tramitacao");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLocalTramitacaoRest");
		// Matches the idAcao set in Atualizacao252, so this entry sits under that one.
		acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
