/*
 * Builds an AcaoDto for an action in a second module and passes it to the inherited
 * inserirAcaoSeNaoExistir; the constructor forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao199 extends AtualizacaoDeBancoBase {

  public Atualizacao199(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("2ed654fe-f812-4dea-c2b8-608c5f2bd756"));
    acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
    // No link or class is set, and this action's id is the parent id used by Atualizacao200 and
    // Atualizacao201.
    acao.setDescricao("Cliente");
    acao.setOrdem(30);
    acao.setIdAcaoPai(UUID.fromString("689519d8-a640-4f8d-ada7-4a99b01afd79"));
    acao.setSomenteSeltebex(true);
    inserirAcaoSeNaoExistir(acao);
  }

}
