/*
 * Registers the 'Cadastros' action that Atualizacao087 to 095 name as their parent; unlike those
 * children, it sets no link or class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao086 extends AtualizacaoDeBancoBase {
    public Atualizacao086(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("folder-add-outline");
        acao.setDescricao("Cadastros");
        // It shares ordem 10 with the 'Inicial' action of Atualizacao085, and neither of the two
        // sets a parent id.
        acao.setOrdem(10);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
