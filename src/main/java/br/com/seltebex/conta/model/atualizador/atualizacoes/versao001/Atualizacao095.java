/*
 * Adds the 'Centro de custo' child under 'Cadastros' at ordem 90, the highest among the children
 * shown, and passes the AcaoDto to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao095 extends AtualizacaoDeBancoBase {
    public Atualizacao095(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("2a1b7e11-d26f-aabf-c82a-24809300e9ba"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Centro de custo");
        // At 90 this is the last of the Cadastros children; a later entry placed after it needs a
        // larger ordem.
        acao.setOrdem(90);
        acao.setLink("/centro-custo");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoCentroCustoRest");
        // Same parent id as in Atualizacao087 to 094, which must equal the id set in
        // Atualizacao086.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
