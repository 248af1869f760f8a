/*
 * Builds the "Adicionais tela WEB" menu action for a different module than the eSocial updates and
 * passes it to inserirAcaoSeNaoExistir. Its handler class is in the tramitacaoprocesso package.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao336 extends AtualizacaoDeBancoBase {

    public Atualizacao336(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

		var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("2ef6adaf-d6a0-4bab-9e0d-3b9124635a94"));
    	// This module and parent are not the ones used by Atualizacao325 through 335, so this
    	// entry goes in a separate tree.
    	acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    	acao.setDescricao("Adicionais tela WEB");
    	acao.setOrdem(100);
    	acao.setLink("/adicional-tela-web");
    	acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAdicionalTelaWebRest");
    	acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
