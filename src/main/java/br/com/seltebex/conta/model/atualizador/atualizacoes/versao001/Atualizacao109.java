/*
 * Registers the withdrawal request page of the almoxarifado as an access action, a child of the
 * movements group, via the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de solicitação de retirada do almoxarifado
 */
public class Atualizacao109 extends AtualizacaoDeBancoBase {

    public Atualizacao109(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("3b28b28c-be82-57d7-f08c-895a84f05a4f"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Solicitação de Retirada");
        // Ordem 70 places it after inventory at 60 and before the separation order page at 80.
        acao.setOrdem(70);
        acao.setLink("/solicitacao-retirada");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoSolicitacaoRetiradaRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        // somenteSeltebex is false, matching all the other page actions in this series.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
