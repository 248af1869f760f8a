/*
 * Builds the "Cadastro/Alteração Cadastral" action under the Beneficiário group created by
 * Atualizacao330 and passes it to inserirAcaoSeNaoExistir. Its route and handler class are fixed.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao331 extends AtualizacaoDeBancoBase {

    public Atualizacao331(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("1b0c3014-b06e-11ec-b909-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Cadastro/Alteração Cadastral");
    	// Ordem 10 applies only among children of the Beneficiário group, not among the 230–290
    	// top-level siblings.
    	acao.setOrdem(10);
    	acao.setLink("/beneficiario");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialBeneficiarioRest");
    	// This is the identifier assigned in Atualizacao330.
    	acao.setIdAcaoPai(UUID.fromString("f3999b2a-b06d-11ec-b909-0242ac120002"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
