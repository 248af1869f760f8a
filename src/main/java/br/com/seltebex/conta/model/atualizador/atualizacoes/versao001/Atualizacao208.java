/*
 * Fills one AcaoDto with constant ids, description, order, link and handler class and passes it to
 * the inherited inserirAcaoSeNaoExistir; the constructor forwards the version to the base.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao208 extends AtualizacaoDeBancoBase {

  public Atualizacao208(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    // A new AcaoDto is created per call, so repeated processar runs do not share state.
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("dbc33a2c-9c66-7cc9-de52-db6762568c4e"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Transferência para o Esus");
    acao.setOrdem(60);
    acao.setLink("/transferencia-esus");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoTransferenciaEsusRest");
    acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
