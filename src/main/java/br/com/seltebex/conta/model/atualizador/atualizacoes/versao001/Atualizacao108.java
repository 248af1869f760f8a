/*
 * Registers the inventory page as an access action under the movements group, built from fixed
 * values and passed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de inventário do almoxarifado
 */
public class Atualizacao108 extends AtualizacaoDeBancoBase {

    public Atualizacao108(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("38859907-3bd9-13d9-f795-320433652a31"));
        // The module id is the same one every AcaoDto in these updates carries.
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Inventário");
        // Ordem 60 follows the supplier return page at 50 and precedes withdrawal requests at 70.
        acao.setOrdem(60);
        acao.setLink("/inventario");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoInventarioRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
