/*
 * Builds the "Notificações" action with a "bell" icon and no parent, route or handler class, then
 * passes it to inserirAcaoSeNaoExistir. Atualizacao338 uses its identifier as a parent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao337 extends AtualizacaoDeBancoBase {

    public Atualizacao337(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

		var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("52eaf540-c200-43ca-b083-2011fa450ae5"));
    	acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    	acao.setDescricao("Notificações");
    	acao.setIcone("bell");
    	// Ordem 290 is compared among entries without a parent in this module.
    	acao.setOrdem(290);
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
