/*
 * Builds one AcaoDto from constants and passes it to the inherited inserirAcaoSeNaoExistir; the
 * constructor only forwards the version number to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao209 extends AtualizacaoDeBancoBase {

  public Atualizacao209(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("e9d8620c-f2d5-c228-c845-24ec7b292c59"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Aba separação na solicitação de retirada");
    acao.setOrdem(11);
    // Unlike the other actions here, setIdAcaoPai is never called, and this link has no leading
    // slash, unlike the route-style links elsewhere.
    acao.setLink("aba-tela");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoSeparacaoRest");
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
