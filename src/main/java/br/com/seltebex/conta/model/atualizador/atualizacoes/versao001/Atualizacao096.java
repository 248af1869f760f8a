/*
 * Registers the deposit page of the almoxarifado module as an access action: one AcaoDto is filled
 * with fixed values and handed to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de depósito de Almoxarifado
 */
public class Atualizacao096 extends AtualizacaoDeBancoBase {

    public Atualizacao096(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("254ab4d7-85c3-4e15-e78a-a458fc9667c4"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Depósito");
        // Ordem 100 is the lowest of the shown siblings under this parent; the other pages under
        // it use 110, 120, 130 and 140.
        acao.setOrdem(100);
        acao.setLink("/deposito");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDepositoRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
