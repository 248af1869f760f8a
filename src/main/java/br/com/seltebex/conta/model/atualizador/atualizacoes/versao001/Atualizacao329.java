/*
 * Builds the "Término Trabalhador Sem Vínculo" menu action and passes it to
 * inserirAcaoSeNaoExistir. Its identifiers, route, handler class and parent are fixed. The base
 * class receives the version number from the constructor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao329 extends AtualizacaoDeBancoBase {

    public Atualizacao329(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("7b66c6a0-d8da-31d4-9255-631c5a413097"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Término Trabalhador Sem Vínculo");
    	acao.setOrdem(270);
    	// "/termino" and EsocialTerminoRest differ from "/beneficio-termino" and
    	// EsocialTerminoBeneficioRest used by Atualizacao335, so these two ending actions stay
    	// distinct routes.
    	acao.setLink("/termino");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialTerminoRest");
    	acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);
    }
}
