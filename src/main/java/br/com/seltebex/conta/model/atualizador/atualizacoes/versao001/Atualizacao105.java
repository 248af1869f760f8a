/*
 * Adds the access action for the page that controls stock transfers between deposits, as a child
 * of the movements group from Atualizacao102.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de controle de transferência de estoque entre depósitos
 */
public class Atualizacao105 extends AtualizacaoDeBancoBase {

    public Atualizacao105(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // A malformed literal here makes UUID.fromString throw IllegalArgumentException, stopping
        // processar before any insert.
        acao.setIdAcao(UUID.fromString("1b537542-4ef2-893f-75f9-ca20fa3758fb"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Transferência");
        // Ordem 30 puts it after entry (10) and exit (20) and before the deposit return page (40).
        acao.setOrdem(30);
        acao.setLink("/transferencia-deposito");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoTransferenciaRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
