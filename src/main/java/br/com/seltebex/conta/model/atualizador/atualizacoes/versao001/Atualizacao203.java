/*
 * Sets ICONE for one ACAO row identified by IDACAO by passing one UPDATE string to the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao203 extends AtualizacaoDeBancoBase {

  public Atualizacao203(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // A mistyped id inside this literal is not caught here; the statement just matches no row.
    sql.append(" UPDATE ACAO SET ICONE = 'building' WHERE IDACAO = 'e0c46886-b516-dbb8-4bac-999ae62b3745'; ");
    executor.executar(sql);
  }

}
