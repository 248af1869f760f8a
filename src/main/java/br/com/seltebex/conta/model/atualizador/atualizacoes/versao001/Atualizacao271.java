/*
 * Builds an AcaoDto for "Fluxo do Processo" in module 159c4053 and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao271 extends AtualizacaoDeBancoBase {

  public Atualizacao271(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("74b43418-2f93-0745-2164-c417bc6f0790"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Fluxo do Processo");
    // Order 30 falls between Atualizacao265 (20) and Atualizacao272 (40) under the same parent.
    acao.setOrdem(30);
    acao.setLink("/controle-processo");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoControleFluxoRest");
    // This parent id is the action id set in Atualizacao259.
    acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    // SomenteSeltebex is false here, as in every AcaoDto built in these updates.
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
