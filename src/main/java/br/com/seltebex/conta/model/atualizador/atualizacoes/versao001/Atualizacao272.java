/*
 * Builds an AcaoDto for "Alteração Cadastral" under parent b56bc231 and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao272 extends AtualizacaoDeBancoBase {

  public Atualizacao272(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("d8d2d0e5-3233-1719-3b93-aa06c71bbb8f"));
    // Module 159c4053 matches the module on the parent action in Atualizacao259.
    acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
    acao.setDescricao("Alteração Cadastral");
    // This is fourth under that parent, after orders 10, 20 and 30 from Atualizacao260, 265 and
    // 271. Atualizacao274 follows at 50.
    acao.setOrdem(40);
    acao.setLink("/alteracao-cadastral");
    acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAlteracaoCadastralRest");
    acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
    acao.setSomenteSeltebex(false);

    this.inserirAcaoSeNaoExistir(acao);
  }
}
