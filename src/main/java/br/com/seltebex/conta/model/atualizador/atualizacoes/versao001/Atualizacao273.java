/*
 * Builds an AcaoDto for "Parâmetros" in module 159c4053 and passes it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao273 extends AtualizacaoDeBancoBase {

  public Atualizacao273(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("2332671c-a295-f18b-1d2b-ff0b8c082dbe"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Parâmetros");
    // This is the highest order of the three actions under parent 83407058, where Atualizacao262
    // uses 40 and Atualizacao264 uses 50.
    acao.setOrdem(60);
    acao.setLink("/parametro");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoParametroRest");
    acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
    // No icon is set here; among these updates, only Atualizacao259 sets one.
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
