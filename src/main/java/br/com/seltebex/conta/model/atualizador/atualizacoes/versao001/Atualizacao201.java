/*
 * Fills one AcaoDto with constant values and passes it to the inherited inserirAcaoSeNaoExistir;
 * the constructor passes the version straight to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao201 extends AtualizacaoDeBancoBase {

  public Atualizacao201(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("5227613f-fb16-e95e-9e4e-c61ff5d544c0"));
    acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
    acao.setDescricao("Instâncias Clientes");
    acao.setOrdem(20);
    acao.setLink("/sistema-instancia");
    acao.setClasse("br.com.seltebex.conta.view.ContaSistemaInstanciaRest");
    // Parent is the action from Atualizacao199; its sibling from Atualizacao200 has ordem 10, this
    // one 20, and all three set somenteSeltebex to true.
    acao.setIdAcaoPai(UUID.fromString("2ed654fe-f812-4dea-c2b8-608c5f2bd756"));
    acao.setSomenteSeltebex(true);
    inserirAcaoSeNaoExistir(acao);
  }

}
