/*
 * Builds an AcaoDto for "Tramitação de processos" and passes it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao265 extends AtualizacaoDeBancoBase {

  public Atualizacao265(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("c0676adf-f14a-2065-45d1-4cc9406d8d35"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Tramitação de processos");
    // This is second under parent b56bc231, where Atualizacao260 uses 10 and Atualizacao271 uses
    // 30. It has the same order, 20, as Atualizacao259 itself, but that entry has no parent, so
    // the two are not siblings.
    acao.setOrdem(20);
    acao.setLink("/processo");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoProcessoRest");
    acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
