/*
 * Builds the "Cessão" menu action and passes it to inserirAcaoSeNaoExistir. Its identifiers,
 * route, handler class name and parent are fixed. The version number given to the constructor goes
 * straight to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao326 extends AtualizacaoDeBancoBase {

    public Atualizacao326(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("1d3bf3b2-a6f8-11ec-b909-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Cessão");
    	// Slots this entry between Afastamento (230) and Reintegração (250) among the children of
    	// the same parent action.
    	acao.setOrdem(240);
    	acao.setLink("/cessao");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialCessaoRest");
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
