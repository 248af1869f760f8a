package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds the top-level Mesa virtual action to the module used by Atualizacao339, through
 * inserirAcaoSeNaoExistir.
 */
public class Atualizacao345 extends AtualizacaoDeBancoBase {

    public Atualizacao345(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        // This id becomes the parent of the children added in Atualizacao350 to 352 and 354, and
        // Atualizacao349 later clears its link and class.
        AcaoDto acaoAberturaProcesso = new AcaoDto();
        acaoAberturaProcesso.setIdAcao(UUID.fromString("0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5"));
        acaoAberturaProcesso.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoAberturaProcesso.setIcone("scroll");
        acaoAberturaProcesso.setDescricao("Mesa virtual");
        // Order 25 places it between Abertura de Processos at 10 and Pesquisa Geral at 30 from
        // Atualizacao339.
        acaoAberturaProcesso.setOrdem(25);
        acaoAberturaProcesso.setLink("/mesa-virtual");
        acaoAberturaProcesso.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoMesaVirtualRest");
        acaoAberturaProcesso.setIdAcaoPai(null);
        acaoAberturaProcesso.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoAberturaProcesso);
    }
}
