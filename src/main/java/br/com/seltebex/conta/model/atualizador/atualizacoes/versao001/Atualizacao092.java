/*
 * Adds the 'Produto' child under 'Cadastros' at ordem 60, setting route, class and parent on an
 * AcaoDto for the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao092 extends AtualizacaoDeBancoBase {
    public Atualizacao092(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("7ea56130-c94e-9b82-7374-801e1b7ea461"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Produto");
        // Ordem 60 follows the ocorrência entry at 50 and comes before Pessoa at 70 in
        // Atualizacao093.
        acao.setOrdem(60);
        acao.setLink("/produto");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoProdutoRest");
        // This parent id has to match the one set in Atualizacao086, like the other children.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
