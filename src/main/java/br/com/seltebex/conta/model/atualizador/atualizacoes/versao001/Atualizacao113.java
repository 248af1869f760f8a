/*
 * Registers the entries-organisation page (/endereco-entrada-produto) as an access action in the
 * movements group of Atualizacao102, via inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de organização de entradas de produtos em endereços
 */
public class Atualizacao113 extends AtualizacaoDeBancoBase {

    public Atualizacao113(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("145c243e-2bad-887a-1fb7-a5448d49c6a6"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Organizar entradas");
        // Ordem 90 follows separation order at 80, the highest among the group's shown children.
        acao.setOrdem(90);
        acao.setLink("/endereco-entrada-produto");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoEnderecoEntradaProdutoRest");
        // It uses the movements group as parent even though its link and class refer to addresses,
        // unlike Atualizacao111, which uses the deposit parent.
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
