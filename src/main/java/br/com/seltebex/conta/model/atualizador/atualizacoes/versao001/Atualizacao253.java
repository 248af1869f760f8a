/*
 * Builds the "Pessoa" AcaoDto, linked to /pessoa and a Rest class, in the same module as
 * Atualizacao252, and passes it to inserirAcaoSeNaoExistir. Its ordem of 10 is the lowest of the
 * three siblings, whose other values are 20 and 30.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao253 extends AtualizacaoDeBancoBase {

	public Atualizacao253(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("9f1bda29-fd37-59e8-22a2-2672c912d89a"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Pessoa");
		acao.setOrdem(10);
		acao.setLink("/pessoa");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPessoaRest");
		// Matches the idAcao set in Atualizacao252, so this entry sits under that one.
		acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
