/*
 * Describes one action in an AcaoDto built from constant values and passes it to the inherited
 * inserirAcaoSeNaoExistir; the constructor forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao193 extends AtualizacaoDeBancoBase {

  public Atualizacao193(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // Every id here is parsed by UUID.fromString, which throws IllegalArgumentException on
    // malformed text before insertion is attempted.
    acao.setIdAcao(UUID.fromString("28884236-315e-f70b-331b-76648db13b92"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Cotas Financeiras");
    acao.setOrdem(50);
    acao.setLink("/cota-financeira");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoCotaFinanceiraRest");
    acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
