/*
 * Registers the "Minhas Pendências" action in the module also used by Atualizacao443. It builds
 * the record from fixed values and passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao445 extends AtualizacaoDeBancoBase {

    public Atualizacao445(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }


    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("0fc4a1d9-a018-496f-8c2d-2648f7f42ab6"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        // Of the actions added in these updates, this is the only one given an icon.
        acao.setIcone("scroll");
        acao.setDescricao("Minhas Pendências");
        acao.setOrdem(33);
        acao.setLink("/minhas-pendencias");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoNotificaoProcessoRest");
        // A null parent places this action at the top level of its module instead of under another
        // action.
        acao.setIdAcaoPai(null);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
