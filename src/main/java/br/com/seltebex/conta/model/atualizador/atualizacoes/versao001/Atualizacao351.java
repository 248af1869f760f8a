/*
 * Adds Editor de Documento as a child of Mesa virtual in the first module, with its own path under
 * /mesa-virtual and its own REST class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao351 extends AtualizacaoDeBancoBase {

    public Atualizacao351(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("1e514012-e74a-422b-bcf0-2ad415a4fbbc"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Editor de Documento");
        // Among the Mesa virtual children, order 100 follows Documentos at 30 and Processos at 35,
        // and comes before Substituição de Documentos at 110.
        acao.setOrdem(100);
        acao.setLink("/mesa-virtual/editor");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoMesaVirtualEditorDocRest");
        acao.setIdAcaoPai(UUID.fromString("0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
