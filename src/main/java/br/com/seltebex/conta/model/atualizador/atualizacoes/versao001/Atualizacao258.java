/*
 * Registers one action record: builds an AcaoDto with fixed ids, text, order, link, REST class and
 * parent, then passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao258 extends AtualizacaoDeBancoBase {

  public Atualizacao258(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // The action id is a literal, so each run builds the same key. Atualizacao270 adds a sibling
    // under the same module and parent.
    acao.setIdAcao(UUID.fromString("40f02930-ceff-65cd-de92-c676789bbafe"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Transferência automática");
    acao.setOrdem(70);
    acao.setLink("/transf-auto");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoTransferenciaAutomaticaRest");
    acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
    acao.setSomenteSeltebex(false);
    this.inserirAcaoSeNaoExistir(acao);
  }
}
