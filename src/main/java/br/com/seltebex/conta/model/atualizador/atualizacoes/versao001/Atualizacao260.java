/*
 * Builds an AcaoDto for "Tipo e Fluxo do processo" in module 159c4053 and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao260 extends AtualizacaoDeBancoBase {

  public Atualizacao260(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("937b0b45-c151-51bf-f322-a23fee5edb75"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Tipo e Fluxo do processo");
    // Order 10 is the lowest among the actions under parent b56bc231. Atualizacao265, 271, 272 and
    // 274 use 20, 30, 40 and 50.
    acao.setOrdem(10);
    acao.setLink("/tipo-fluxo-processo");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoTipoFluxoProcessoRest");
    // This parent id equals the action id set in Atualizacao259.
    acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
