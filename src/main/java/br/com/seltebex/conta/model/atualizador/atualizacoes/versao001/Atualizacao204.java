/*
 * Updates the ICONE column of a single ACAO row, matched on IDACAO, through the inherited
 * executor's executar call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao204 extends AtualizacaoDeBancoBase {

  public Atualizacao204(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // Running it again sets the same value, so a repeat leaves the row unchanged.
    sql.append(" UPDATE ACAO SET ICONE = 'cogs' WHERE IDACAO = 'bcefaeb0-f418-08da-88a2-f03ddf47a6fb'; ");
    executor.executar(sql);
  }

}
