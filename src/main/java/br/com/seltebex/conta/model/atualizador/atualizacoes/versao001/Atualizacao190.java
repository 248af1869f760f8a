/*
 * Builds one AcaoDto with fixed ids, description, order, link and handler class, then hands it to
 * the inherited inserirAcaoSeNaoExistir; the constructor just forwards the version number to the
 * base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao190 extends AtualizacaoDeBancoBase {

  public Atualizacao190(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // A malformed id makes UUID.fromString throw IllegalArgumentException, so nothing reaches the
    // insert call.
    acao.setIdAcao(UUID.fromString("7625198d-a911-5cda-d6bb-fa0a29dd4def"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Razão");
    acao.setOrdem(120);
    acao.setLink("/consulta-razao");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaRazaoRest");
    acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
