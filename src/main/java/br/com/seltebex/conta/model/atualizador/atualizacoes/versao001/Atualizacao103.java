/*
 * Registers the stock entry page as an access action whose parent is the movements group created
 * in Atualizacao102, via inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de entrada de estoque do almoxarifado
 */
public class Atualizacao103 extends AtualizacaoDeBancoBase {

    public Atualizacao103(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("57802a1c-2301-1f14-f9ef-a36d5631b0d7"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Entrada");
        // Ordem 10 is the lowest under that group; the other movement pages continue at 20 through
        // 90.
        acao.setOrdem(10);
        acao.setLink("/movimento-entrada");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoMovimentoEntradaRest");
        // This is the id Atualizacao102 assigns to the movements group.
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
