/*
 * Creates a second grouping action for the almoxarifado, set up like the movements group of
 * Atualizacao102 with an icon and no link, class or parent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação que agrupa as páginas de configurações do Almoxarifado
 */
public class Atualizacao114 extends AtualizacaoDeBancoBase {

    public Atualizacao114(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        // No action shown uses this id as its parent.
        acao.setIcone("settings-2-outline");
        acao.setDescricao("Configurações");
        // Ordem 30 is one step past the 20 of the movements group.
        acao.setOrdem(30);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
