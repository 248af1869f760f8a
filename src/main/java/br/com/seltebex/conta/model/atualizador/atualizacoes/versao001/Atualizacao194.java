/*
 * Builds one AcaoDto from constants and passes it to the inherited inserirAcaoSeNaoExistir when
 * processar runs; the constructor only hands the version to the base class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao194 extends AtualizacaoDeBancoBase {

  public Atualizacao194(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    AcaoDto acao = new AcaoDto();
    acao.setIdAcao(UUID.fromString("f5013fc3-1aeb-7982-50a8-1afdc0c3f158"));
    acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
    acao.setDescricao("Cota Financeira");
    acao.setOrdem(30);
    acao.setLink("/configuracao-mensagem-cota");
    acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoMensagemCotaFinanceiraRest");
    // Shares this parent id with Atualizacao191, whose action has ordem 20, so the two siblings
    // carry ordem 20 and 30.
    acao.setIdAcaoPai(UUID.fromString("d62b0842-9522-2794-9b2d-e3e743abfac4"));
    acao.setSomenteSeltebex(false);
    inserirAcaoSeNaoExistir(acao);
  }

}
