/*
 * Builds an AcaoDto for "Aceite eletrônico" and passes it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao274 extends AtualizacaoDeBancoBase {

  public Atualizacao274(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("2edafa2e-d130-0359-e42d-5357732581fa"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Aceite eletrônico");
    // Order 50 is the last of the five actions in these updates that name b56bc231 as parent. The
    // others, 260, 265, 271 and 272, use 10 to 40.
    acao.setOrdem(50);
    acao.setLink("/aceite");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAceiteEletronicoRest");
    // That parent is the action Atualizacao259 creates.
    acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
