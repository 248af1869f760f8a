/*
 * Database update step that fills one AcaoDto with a fixed id, module, parent, description, order,
 * link and handler class, flags it SomenteSeltebex, and hands it to the base class's
 * inserirAcaoSeNaoExistir inside processar.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds the data-protection policies screen (ContaProtecaoDadosRest) as a SomenteSeltebex action
 * under "Administração Fornecedor": the policies belong to no client.
 */
public class Atualizacao453 extends AtualizacaoDeBancoBase {

  /**
   * The version number is only passed on to AtualizacaoDeBancoBase.
   */
  public Atualizacao453(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // Literal UUIDs give the action the same identity on every database this update runs against.
    acao.setIdAcao(UUID.fromString("6c8170ee-6599-4e05-947a-8b6df20fed7e"));
    acao.setIdModulo(UUID.fromString("1762aaf5-6ae2-10b1-f19a-1b8cee566357"));
    acao.setDescricao("Proteção de dados");
    acao.setOrdem(40);
    acao.setLink("/protecao-dados");
    acao.setClasse("br.com.seltebex.conta.view.ContaProtecaoDadosRest");
    acao.setIdAcaoPai(UUID.fromString("689519d8-a640-4f8d-ada7-4a99b01afd79"));
    acao.setSomenteSeltebex(true);
    inserirAcaoSeNaoExistir(acao);
  }

}
