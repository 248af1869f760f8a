/*
 * Builds one AcaoDto from constant values and passes it to the inherited inserirAcaoSeNaoExistir;
 * the constructor only forwards the version number to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao196 extends AtualizacaoDeBancoBase {

  public Atualizacao196(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("a7ff4d4a-02fb-3493-854a-29bcd310bf26"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Saldo Virtual");
    acao.setOrdem(150);
    acao.setLink("/consulta-saldo-virtual");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoSolicitacaoRest");
    // Same parent id as Atualizacao190, 192 and 195; with ordem 150 it carries the highest ordem
    // among those four siblings.
    acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
