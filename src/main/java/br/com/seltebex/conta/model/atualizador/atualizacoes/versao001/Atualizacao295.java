/*
 * Registers a public-archive action in module 159c4053, built as an AcaoDto and passed to
 * inserirAcaoSeNaoExistir from the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao295 extends AtualizacaoDeBancoBase {
	
	public Atualizacao295(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("beb261f7-69ec-7a43-909e-fd045a2a70b8"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setDescricao("Arquivo Público");
		// Ordem 100 follows 291's 90 among the actions added in this run.
		acao.setOrdem(100);
		acao.setLink("/arquivo-publico");
		acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoArquivoPublicoRest");
        // Parent b56bc231, the same as 283 and 291.
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
		
	}

}
