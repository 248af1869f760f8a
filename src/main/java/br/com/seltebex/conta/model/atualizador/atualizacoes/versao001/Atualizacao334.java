/*
 * Builds the "Reativação" action under the Beneficio group from Atualizacao332 and passes it to
 * inserirAcaoSeNaoExistir. Its route and handler class are fixed, and the base class receives the
 * version number.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao334 extends AtualizacaoDeBancoBase {

    public Atualizacao334(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("39b09098-b9a9-11ec-8422-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Reativação");
    	// Places this entry after the benefit registration entry (10) and before the benefit
    	// ending entry (30) within the Beneficio group.
    	acao.setOrdem(20);
    	acao.setLink("/beneficio-reativacao");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialReativacaoBeneficioRest");
    	acao.setIdAcaoPai(UUID.fromString("0088809e-a461-11ec-b909-0242ac120002"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
