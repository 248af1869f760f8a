/*
 * Registers the product address page as an access action under the same parent as the deposit
 * pages of Atualizacao096 to Atualizacao099.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de controle de endereço de um produto em seu depósito
 */
public class Atualizacao111 extends AtualizacaoDeBancoBase {

    public Atualizacao111(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("19371b14-eefc-a4cf-e7e1-f17a00f4942d"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Endereço do Produto");
        // Ordem 140 puts it after the deposit address page at 130, the highest of the shown
        // siblings under this parent.
        acao.setOrdem(140);
        acao.setLink("/endereco-produto");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoEnderecoProdutoRest");
        // Unlike the movement pages, this uses the deposit parent id, not the movements group.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
