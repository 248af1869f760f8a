/*
 * Builds the "Término" action under the Beneficio group from Atualizacao332 and passes it to
 * inserirAcaoSeNaoExistir. Its route and handler class are fixed, and the version number goes to
 * the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao335 extends AtualizacaoDeBancoBase {

    public Atualizacao335(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("1680bce2-b9a9-11ec-8422-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Término");
    	// Ordem 30 makes this the third child of Beneficio, after the entries at 10 and 20.
    	acao.setOrdem(30);
    	acao.setLink("/beneficio-termino");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialTerminoBeneficioRest");
    	acao.setIdAcaoPai(UUID.fromString("0088809e-a461-11ec-b909-0242ac120002"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
