/*
 * Builds an AcaoDto for "Modelo de Documento" in module 159c4053 and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao264 extends AtualizacaoDeBancoBase {

  public Atualizacao264(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("006613b0-9b75-d9b8-dd2b-822a7e795bd3"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Modelo de Documento");
    // Order 50 sits between Atualizacao262 (40) and Atualizacao273 (60), which share parent
    // 83407058.
    acao.setOrdem(50);
    // The link "/modelo-doc" and the REST class name go in as plain strings, with no lookup done
    // here.
    acao.setLink("/modelo-doc");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoModeloDocRest");
    acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
