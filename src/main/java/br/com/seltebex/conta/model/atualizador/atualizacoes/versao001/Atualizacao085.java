/*
 * Registers a top-level 'Inicial' action for the module from Atualizacao079 by filling an AcaoDto
 * and passing it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao085 extends AtualizacaoDeBancoBase {
    public Atualizacao085(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("a61873a8-530d-b853-59d3-d6c61d14c3cb"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("home-outline");
        acao.setDescricao("Inicial");
        acao.setOrdem(10);
        acao.setLink("/");
        acao.setSomenteSeltebex(false);

        // Unlike the raw SQL steps, the row is described by named DTO fields, so no column order
        // has to be kept here.
        inserirAcaoSeNaoExistir(acao);
    }
}
