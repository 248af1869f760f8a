/*
 * Builds an AcaoDto for "Tipo de Arquivo" in module 159c4053 and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao262 extends AtualizacaoDeBancoBase {

  public Atualizacao262(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // The action id is a literal, so each run builds the same key.
    acao.setIdAcao(UUID.fromString("7a999b37-6137-b914-fc94-bab61cf18ae9"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Tipo de Arquivo");
    // Atualizacao264 and Atualizacao273 share this parent and module with orders 50 and 60. That
    // gives this entry, at 40, the lowest ordem of the three.
    acao.setOrdem(40);
    acao.setLink("/tipo-arquivo");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoTipoArquivoRest");
    acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
