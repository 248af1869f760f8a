/*
 * Registers the separation order page as an access action under the movements group created by
 * Atualizacao102, through inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de ordem de separação do almoxarifado
 */
public class Atualizacao110 extends AtualizacaoDeBancoBase {

    public Atualizacao110(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // UUID.fromString rejects a malformed literal with IllegalArgumentException before
        // anything is inserted.
        acao.setIdAcao(UUID.fromString("da91f9f4-a68b-b553-8fe5-88456e41d3e5"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Ordem de separação");
        // Ordem 80 is followed only by the entries organisation page of Atualizacao113 at 90 among
        // the shown children of this group.
        acao.setOrdem(80);
        acao.setLink("/ordem-separacao");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoOrdemSeparacaoRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
