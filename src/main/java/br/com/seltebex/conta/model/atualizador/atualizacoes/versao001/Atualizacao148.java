/*
 * Builds an AcaoDto for a "Fornecedores" action with icon, order 30 and a parent id, and hands it
 * to the inherited inserirAcaoSeNaoExistir instead of issuing raw SQL; Atualizacao149 and
 * Atualizacao151 later point rows at this id.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao148 extends AtualizacaoDeBancoBase {
    public Atualizacao148(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        // UUID.fromString throws IllegalArgumentException on a malformed literal, so a typo in any
        // id here stops the update before anything reaches the database.
        acao.setIdAcao(UUID.fromString("da02b756-040f-7520-4844-6dcdf5dc8583"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("address-book");
        acao.setDescricao("Fornecedores");
        acao.setOrdem(30);
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);

    }
}
