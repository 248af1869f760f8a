/*
 * Adds Documentos under Mesa virtual at order 30. It carries the /mesa-virtual link and the
 * TramitacaoProcessoMesaVirtualRest class that Atualizacao349 cleared from the parent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao350 extends AtualizacaoDeBancoBase {

    public Atualizacao350(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("6ac57f90-44ff-11ed-b878-0242ac120002"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Documentos");
        acao.setOrdem(30);
        // Atualizacao353 later rewrites this link to /mesa-virtual/documentos, which leaves
        // /mesa-virtual to Processos in Atualizacao354.
        acao.setLink("/mesa-virtual");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoMesaVirtualRest");
        acao.setIdAcaoPai(UUID.fromString("0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
