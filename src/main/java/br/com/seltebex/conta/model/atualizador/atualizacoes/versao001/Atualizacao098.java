/*
 * Registers the movement type page as an access action under the deposit pages' parent, through
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de tipo e movimentação de almoxarifado.
 */
public class Atualizacao098 extends AtualizacaoDeBancoBase {

    public Atualizacao098(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // Atualizacao112 later rewrites the description of this same id to 'Tipo de movimentação',
        // so the text set below is not the final one.
        acao.setIdAcao(UUID.fromString("847dd06f-285a-c1a8-ce83-ec44d0db00b9"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Tipo e movimentação");
        // Ordem 120 places it after the deposit structure page at 110.
        acao.setOrdem(120);
        acao.setLink("/tipo-movimentacao");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoTipoMovimentacaoRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
