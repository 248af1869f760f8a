/*
 * Adds Substituição de Documentos as a child of Mesa virtual, linked to /mesa-virtual/substituir
 * with its own REST class and somenteSeltebex false.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao352 extends AtualizacaoDeBancoBase {

    public Atualizacao352(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("3b4f45ca-fb0b-799f-0072-4adebc5913fc"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Substituição de Documentos");
        // Order 110 is the highest of the Mesa virtual children, which places it after Editor de
        // Documento at 100.
        acao.setOrdem(110);
        acao.setLink("/mesa-virtual/substituir");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoMesaVirtualSubstituirDocRest");
        acao.setIdAcaoPai(UUID.fromString("0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
