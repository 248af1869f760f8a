/*
 * Builds the "Reintegração" menu action and hands it to the inherited inserirAcaoSeNaoExistir. Its
 * identifiers, route and handler class are fixed. The constructor only passes the update's version
 * to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao327 extends AtualizacaoDeBancoBase {

    public Atualizacao327(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("e1d51690-a7cf-11ec-b909-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Reintegração");
    	acao.setOrdem(250);
    	acao.setLink("/reintegracao");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialReintegracaoRest");
    	// Uses the same parent and module identifiers as the neighbouring updates, so the entry
    	// lands in that group, at position 250.
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
