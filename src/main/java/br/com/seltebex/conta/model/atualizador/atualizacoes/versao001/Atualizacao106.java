/*
 * Registers the page for returns between deposits as an access action under the movements group,
 * passing the DTO to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de devolução entre depósitos
 */
public class Atualizacao106 extends AtualizacaoDeBancoBase {

    public Atualizacao106(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("cf4ed4f5-6b37-bc9c-8530-fec42ebe4828"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Devolução Entre Depósito");
        // Ordem 40 sits after the transfer page at 30 and before the supplier return page at 50.
        acao.setOrdem(40);
        acao.setLink("/devolucao-deposito");
        // The class value is a fully qualified name stored as plain text; nothing here checks that
        // such a class exists.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDevolucaoRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
