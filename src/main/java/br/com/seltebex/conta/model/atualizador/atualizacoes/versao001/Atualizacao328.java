/*
 * Builds the "Desligamento" menu action, with a fixed identifier, route, handler class and parent,
 * and passes it to inserirAcaoSeNaoExistir. The update's version number is passed through the
 * constructor to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao328 extends AtualizacaoDeBancoBase {

    public Atualizacao328(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("5d222cd3-e10a-5e0c-95a6-9dfa8e8e0680"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Desligamento");
    	// At 260 this entry follows Reintegração (250) and precedes the worker-without-link ending
    	// entry (270) under the same parent.
    	acao.setOrdem(260);
    	acao.setLink("/desligamento");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialDesligamentoRest");
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
