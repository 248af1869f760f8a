/*
 * Adds the 'Objeto de despesa' child action under 'Cadastros' at ordem 30, with route and class,
 * and passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao089 extends AtualizacaoDeBancoBase {
    public Atualizacao089(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("f6396ade-593f-17ea-8392-59592f87929b"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Objeto de despesa");
        acao.setOrdem(30);
        // The link path and the class name are separate strings, and nothing here checks that they
        // match each other.
        acao.setLink("/objeto-despesa");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoObjetoDespesaRest");
        // Same parent id as the other Cadastros children; changing it would place this entry under
        // a different action.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
