/*
 * Fills one AcaoDto with fixed ids and menu data and passes it to the inherited
 * inserirAcaoSeNaoExistir; the constructor only forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao192 extends AtualizacaoDeBancoBase {

  public Atualizacao192(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("da57e5c0-a3ec-9393-9c60-bfacde0b2b72"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Sugestão de Compra");
    acao.setOrdem(130);
    acao.setLink("/consulta-controle-estoque");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaControleEstoqueRest");
    // Parent id shared with Atualizacao190, 195 and 196; ordem 130 falls between their values 120,
    // 140 and 150.
    acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
