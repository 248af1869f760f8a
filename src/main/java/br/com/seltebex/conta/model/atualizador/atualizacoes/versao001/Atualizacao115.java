/*
 * Registers one ACAO record with a description, link path, class name and ORDEM 10, placed under
 * parent action 83c61c16, whose icon step 124 sets.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao115 extends AtualizacaoDeBancoBase {

    public Atualizacao115(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("a953be6b-b2e5-2ccf-ed6f-230850d2d5eb"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Configuração");
        acao.setOrdem(10);
        acao.setLink("/configuracao");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConfiguracaoRest");
        acao.setIdAcaoPai(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
        acao.setSomenteSeltebex(false);

        // Every setter above runs before this call. The DTO is complete when it reaches the
        // inherited inserirAcaoSeNaoExistir, which does the writing instead of raw SQL.
        inserirAcaoSeNaoExistir(acao);
    }

}
