/*
 * Registers an action with an icon but no link, class or parent set, through the inherited
 * inserirAcaoSeNaoExistir; Atualizacao369 uses its id as a parent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao368 extends AtualizacaoDeBancoBase {
    public Atualizacao368(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        // Atualizacao370 updates the description of the row with this same id, so the text set
        // below is replaced.
        acao.setIdAcao(UUID.fromString("cfdbd8e8-d87a-11ed-afa1-0242ac120002"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setIcone("project-diagram");
        acao.setDescricao("Utilit\ufffdrios");
        acao.setOrdem(75);
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
