/*
 * Registers the deposit address page as an access action in the almoxarifado module, passing a
 * filled AcaoDto to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Ação de acesso à página de endereço de depósito de almoxarifado
 */
public class Atualizacao099 extends AtualizacaoDeBancoBase {

    public Atualizacao099(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("cfd2336e-6989-3d18-e676-7b67db1195d9"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Endereço");
        // Ordem 130 comes after the 120 of the movement type page and before the 140 of the
        // product address page from Atualizacao111.
        acao.setOrdem(130);
        acao.setLink("/deposito-endereco");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDepositoEnderecoRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        // False here, as in every sibling action shown, turns the somenteSeltebex flag off.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
