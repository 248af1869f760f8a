/*
 * Builds one AcaoDto in the module also used by Atualizacao199 and 201 and passes it to the
 * inherited inserirAcaoSeNaoExistir; the constructor forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao200 extends AtualizacaoDeBancoBase {

  public Atualizacao200(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("b937ef29-29f9-fcf0-bfdf-8e649e8b5531"));
    acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
    acao.setDescricao("Ajustar");
    acao.setOrdem(10);
    acao.setLink("/cliente");
    acao.setClasse("br.com.seltebex.conta.view.ContaClienteRest");
    // This parent id is the action id Atualizacao199 defines, placing this entry beneath it.
    acao.setIdAcaoPai(UUID.fromString("2ed654fe-f812-4dea-c2b8-608c5f2bd756"));
    acao.setSomenteSeltebex(true);
    inserirAcaoSeNaoExistir(acao);
  }

}
