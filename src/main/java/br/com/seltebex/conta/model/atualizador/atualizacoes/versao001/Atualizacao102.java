/*
 * Creates a grouping action for the almoxarifado movement pages; it sets an icon but leaves link,
 * class and parent unset, unlike the page actions.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação que agrupa as páginas de movimentos do almoxarifado, sem link próprio
 */
public class Atualizacao102 extends AtualizacaoDeBancoBase {

    public Atualizacao102(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // Atualizacao103 to 110 and Atualizacao113 use this id as their parent, so this entry
        // groups them.
        acao.setIdAcao(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("swap-outline");
        acao.setDescricao("Movimentos");
        // Ordem 20 here sits beside the 30 of the settings group from Atualizacao114.
        acao.setOrdem(20);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
