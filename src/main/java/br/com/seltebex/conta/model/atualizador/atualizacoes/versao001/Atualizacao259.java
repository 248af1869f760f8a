/*
 * Builds an AcaoDto for "Processos" with an icon but no link, class or parent, and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao259 extends AtualizacaoDeBancoBase {

  public Atualizacao259(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    // Atualizacao260, 265, 271, 272 and 274 all set this id as their parent action id, with orders
    // 10 through 50.
    acao.setIdAcao(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setIcone("project-diagram");
    acao.setDescricao("Processos");
    acao.setOrdem(20);
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
