/*
 * Registers the deposit-structure page as an access action under the same module and parent as the
 * deposit page of Atualizacao096, via the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Ação de acesso à página de estrutura de depósito de Almoxarifado.
 */
public class Atualizacao097 extends AtualizacaoDeBancoBase {

    public Atualizacao097(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // UUID.fromString throws IllegalArgumentException if a literal is malformed, which would
        // abort this update before the insert is reached.
        acao.setIdAcao(UUID.fromString("5708c7b4-62f8-94fb-a221-e24d6bfc9bec"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Estrutura de depósito");
        // Ordem 110 sits between the deposit page's 100 and the 120 used for the movement type
        // page.
        acao.setOrdem(110);
        acao.setLink("/deposito-estrutura");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDepositoEstruturaRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
