/*
 * Builds a single menu action record and passes it to the inherited inserirAcaoSeNaoExistir. The
 * record has fixed identifiers, the label "Afastamento", the "/afastamento" route, a handler class
 * name and a parent action. The constructor only forwards the update's version number to the base
 * class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao325 extends AtualizacaoDeBancoBase {

    public Atualizacao325(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("7b24d04e-a6f7-11ec-b909-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Afastamento");
    	// Siblings under the same parent use steps of 10: 230 here, 240 for Cessão, and so on up
    	// to 290 for Beneficio.
    	acao.setOrdem(230);
    	acao.setLink("/afastamento");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialAfastamentoRest");
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
