/*
 * Registers the stock exit page as an access action in the movements group, handing a filled
 * AcaoDto to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de saída de estoque do almoxarifado
 */
public class Atualizacao104 extends AtualizacaoDeBancoBase {

    public Atualizacao104(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("d49a35d9-4154-91e0-a815-d685d0610d42"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Saída");
        // Ordem 20 follows the 10 of the entry page within the same parent.
        acao.setOrdem(20);
        acao.setLink("/movimento-saida");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoMovimentoSaidaRest");
        // Same parent id as every movement page shown, namely the group action built in
        // Atualizacao102.
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
