/*
 * Fills one AcaoDto with constant ids, description, order, link and handler class, then passes it
 * to the inherited inserirAcaoSeNaoExistir; the constructor forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao195 extends AtualizacaoDeBancoBase {

  public Atualizacao195(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("5443f2d8-87a8-3ba1-9485-4f61b16f8114"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    // The same description is used by Atualizacao193, but that action has a different id, parent
    // and link, so the two are separate actions.
    acao.setDescricao("Cotas Financeiras");
    acao.setOrdem(140);
    acao.setLink("/consulta-cota-financeira");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaCotaFinanceiraRest");
    acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
