/*
 * Creates a top-level menu action with an icon but no parent, handler class or link; the log
 * report action in Atualizacao427 uses its id as parent.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao426 extends AtualizacaoDeBancoBase {

    public Atualizacao426(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        
        // Only the setters called here are filled; the DTO's other fields keep whatever defaults
        // AcaoDto gives them.
        final AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("9b76481d-622c-46bb-92f1-7aca429a8d5b"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Administração");
        acao.setIcone("user");
        acao.setOrdem(300);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
