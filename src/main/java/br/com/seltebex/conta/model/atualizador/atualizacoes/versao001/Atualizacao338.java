/*
 * Builds the "Avisos aos usuários" action, with a fixed route, handler class and module, and
 * passes it to inserirAcaoSeNaoExistir. It is a child of the Notificações action created by
 * Atualizacao337.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao338 extends AtualizacaoDeBancoBase {

    public Atualizacao338(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

		var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("dc264c47-c5e3-4b37-9c2c-1f74166b0660"));
    	acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    	acao.setDescricao("Avisos aos usuários");
    	// Position 20 inside the Notificações group.
    	acao.setOrdem(20);
    	acao.setLink("/aviso-usuario");
    	acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAvisoUsuarioRest");
    	// Must equal the identifier set in Atualizacao337, or this entry would point at a
    	// different parent.
    	acao.setIdAcaoPai(UUID.fromString("52eaf540-c200-43ca-b083-2011fa450ae5")); // notificações
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
