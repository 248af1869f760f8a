/*
 * Builds one AcaoDto from constant values and passes it to the inherited inserirAcaoSeNaoExistir;
 * the constructor only forwards the version to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao207 extends AtualizacaoDeBancoBase {

  public Atualizacao207(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("d39ebe93-dfa8-81c7-01af-57b4fa804830"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Fechamento");
    acao.setOrdem(30);
    acao.setLink("/fechamento");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoFechamentoRest");
    acao.setIdAcaoPai(UUID.fromString("83c61c16-deb7-56a0-9db2-ad7b9af65641"));
    // Set to true, unlike the other actions of this module in these updates, which all pass false.
    acao.setSomenteSeltebex(true);
    inserirAcaoSeNaoExistir(acao);
  }

}
