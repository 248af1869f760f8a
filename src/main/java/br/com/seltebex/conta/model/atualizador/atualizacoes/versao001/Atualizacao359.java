/*
 * Registers one menu action under a fixed module and parent by filling an AcaoDto and passing it
 * to the inherited inserirAcaoSeNaoExistir; the action id is fixed, so every database gets the
 * same key.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao359 extends AtualizacaoDeBancoBase {
    public Atualizacao359(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("d6945dd4-f867-4154-8912-5f49f85bed6c"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Integração com Prontuário");
        acao.setOrdem(50);
        acao.setLink("/configuracao-integracao-prontuario");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConfiguracaoIntegracaoProntuarioRest");
        // The parent id ties this entry under another action, and nothing in this update creates
        // that parent row.
        acao.setIdAcaoPai(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
