/*
 * Builds the "Beneficiário" menu action, which has no route or handler class, and passes it to
 * inserirAcaoSeNaoExistir. Atualizacao331 points its parent at this action's identifier, so this
 * entry works as a group node.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao330 extends AtualizacaoDeBancoBase {

    public Atualizacao330(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	// Atualizacao331 repeats this identifier as its parent, so the two values must be kept
    	// identical.
    	acao.setIdAcao(UUID.fromString("f3999b2a-b06d-11ec-b909-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Beneficiário");
    	acao.setOrdem(280);
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
