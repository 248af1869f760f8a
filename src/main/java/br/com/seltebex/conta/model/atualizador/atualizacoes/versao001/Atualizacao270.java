/*
 * Builds an AcaoDto for "Guia de Separação" with link "/guia-separacao" and its REST class, then
 * passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds "Guia de Separação" under parent a0f0b845 at order 80, right after "Transferência
 * automática" (258, order 70) in module 6d552453. Both leave SomenteSeltebex false.
 */
public class Atualizacao270 extends AtualizacaoDeBancoBase {

  /**
   * The version number goes straight to AtualizacaoDeBancoBase; this class keeps no state of its
   * own.
   */
  public Atualizacao270(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // This id is a literal, so each run builds the same key, unlike the new values UUID.randomUUID
    // would give.
    acao.setIdAcao(UUID.fromString("ff1e6553-a97f-524a-c44e-9a3cc8285718"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Guia de Separação");
    acao.setOrdem(80);
    acao.setLink("/guia-separacao");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoGuiaSeparacaoRest");
    acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
    acao.setSomenteSeltebex(false);
    this.inserirAcaoSeNaoExistir(acao);
  }
}
