/*
 * Deletes the single ACAO row with one fixed IDACAO through the inherited executor. If no row
 * matches, the DELETE affects zero rows.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao261 extends AtualizacaoDeBancoBase {

  public Atualizacao261(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" DELETE FROM ACAO WHERE IDACAO = 'd98be10f-9697-e02c-99f1-8c51bd9a1dab'; ");

    executor.executar(sql);
  }
}
