/*
 * Adds Processos as a child of Mesa virtual at order 35, using the /mesa-virtual link that
 * Atualizacao353 moved away from Documentos.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao354 extends AtualizacaoDeBancoBase {

    public Atualizacao354(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("c5fbd8e6-61ab-46d7-a810-3e71402f8cdd"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Processos");
        acao.setOrdem(35);
        acao.setLink("/mesa-virtual");
        // This class differs from TramitacaoProcessoMesaVirtualRest, which Documentos keeps,
        // although the two actions have shared the /mesa-virtual link.
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoMesaVirtualProcessoRest");
        acao.setIdAcaoPai(UUID.fromString("0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
