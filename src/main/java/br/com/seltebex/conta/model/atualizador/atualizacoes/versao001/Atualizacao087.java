/*
 * Registers the 'Unidades' child action under the 'Cadastros' entry from Atualizacao086, giving it
 * a route and a fully qualified class name, then hands the DTO to the inherited
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao087 extends AtualizacaoDeBancoBase {
    public Atualizacao087(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("6c15142a-bc27-53c7-b078-84890e2e0f02"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Unidades");
        // The children of Cadastros take ordem 10, 20 and so on up to 90 across Atualizacao087 to
        // 095, a step of 10 each.
        acao.setOrdem(10);
        acao.setLink("/unidade");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoUnidadeRest");
        // This UUID must equal the id set in Atualizacao086 for the parent link to hold.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
