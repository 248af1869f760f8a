/*
 * Builds a "Cadastro/Alteração Cadastral" action under the Beneficio group from Atualizacao332 and
 * passes it to inserirAcaoSeNaoExistir. Its description matches Atualizacao331, but its
 * identifier, route, handler class and parent differ.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao333 extends AtualizacaoDeBancoBase {

    public Atualizacao333(final Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

    	var acao = new AcaoDto();
    	acao.setIdAcao(UUID.fromString("258f0026-b9a5-11ec-8422-0242ac120002"));
    	acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
    	acao.setDescricao("Cadastro/Alteração Cadastral");
    	// Position 10 among Beneficio's children, ahead of Reativação (20) and Término (30).
    	acao.setOrdem(10);
    	acao.setLink("/beneficio");
    	acao.setClasse("br.com.seltebex.esocial.view.EsocialBeneficioRest");
    	acao.setIdAcaoPai(UUID.fromString("0088809e-a461-11ec-b909-0242ac120002"));
    	acao.setSomenteSeltebex(false);
    	
    	inserirAcaoSeNaoExistir(acao);

    }
}
