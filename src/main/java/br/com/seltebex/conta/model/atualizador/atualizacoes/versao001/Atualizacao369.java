/*
 * Registers a child action under the one added by Atualizacao368, with fixed ids, link and class,
 * through the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao369 extends AtualizacaoDeBancoBase {
    public Atualizacao369(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("82ca3b94-e2de-11ed-b5ea-0242ac120002"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        // Atualizacao370 later overwrites this description by the same action id.
        acao.setDescricao("Sequ\ufffdncia do n\ufffd de processos");
        acao.setOrdem(20);
        acao.setLink("/sequencia-processo");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoSequenciaProcessoRest");
        // This is the id of the action from Atualizacao368, so that update has to run before this
        // one for the parent to exist.
        acao.setIdAcaoPai(UUID.fromString("cfdbd8e8-d87a-11ed-afa1-0242ac120002"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
