/*
 * Adds a log report action in the same module as the one from Atualizacao426, with that action as
 * its parent, a handler class, and a link under the /administracao path, then passes the DTO to
 * the inherited inserirAcaoSeNaoExistir helper.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao427 extends AtualizacaoDeBancoBase {

    public Atualizacao427(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        
        final AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("8be5f1c0-a71d-4cdc-8392-0c4183ac21fd"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Relatório de LOG");
        acao.setOrdem(310);
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLogProcessoRest");
        // This must equal the id set in Atualizacao426, or the report sits under a different or
        // missing parent.
        acao.setIdAcaoPai(UUID.fromString("9b76481d-622c-46bb-92f1-7aca429a8d5b"));
        acao.setLink("/administracao/relatorio-log");
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
