/*
 * Registers one action under a fixed module and parent, with link and class, through the inherited
 * inserirAcaoSeNaoExistir; the module id is the same one used by Atualizacao358, 368 and 369.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao371 extends AtualizacaoDeBancoBase {
    public Atualizacao371(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("3deda2f0-3156-4b62-8e0e-311f6083450d"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Locais de solicitação e licitação");
        acao.setOrdem(35);
        acao.setLink("/local-licitacao");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLocalLicitacaoRest");
        // This parent id is not among the actions added in this series, so it has to be in the
        // table already.
        acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
