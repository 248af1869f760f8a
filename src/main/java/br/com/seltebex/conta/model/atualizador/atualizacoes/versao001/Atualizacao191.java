/*
 * Fills one AcaoDto with fixed values and passes it to the inherited inserirAcaoSeNaoExistir; the
 * version given to the constructor goes straight to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao191 extends AtualizacaoDeBancoBase {

  public Atualizacao191(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("e353a4f3-4992-b305-2209-24768082aa26"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Estoque");
    acao.setOrdem(20);
    acao.setLink("/configuracao-mensagem-estoque");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoMensagemEstoqueRest");
    // Same parent id as Atualizacao194, so both actions of this module are registered beneath one
    // parent action.
    acao.setIdAcaoPai(UUID.fromString("d62b0842-9522-2794-9b2d-e3e743abfac4"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
