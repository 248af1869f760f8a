/*
 * Describes one menu action with fixed ids for itself, its module and its parent, then passes it
 * to the inherited inserirAcaoSeNaoExistir, the only database call here.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao358 extends AtualizacaoDeBancoBase {
    public Atualizacao358(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("b715929b-713b-480a-a405-0f76615a37b6"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Gerenciamento de Processos");
        acao.setOrdem(140);
        acao.setLink("/gerenciamento-processo");
        // The class name is plain text, so renaming that class is not caught by the compiler and
        // must be mirrored here.
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoGerenciamentoProcessoRest");
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
