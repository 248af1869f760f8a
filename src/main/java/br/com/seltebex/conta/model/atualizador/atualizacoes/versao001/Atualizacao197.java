/*
 * Sets the ICONE column of one existing ACAO row, chosen by its IDACAO, through the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao197 extends AtualizacaoDeBancoBase {

  public Atualizacao197(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // If no row has this IDACAO, the UPDATE matches zero rows and changes nothing.
    sql.append(" UPDATE ACAO SET ICONE = 'people-carry' WHERE IDACAO = 'da91f9f4-a68b-b553-8fe5-88456e41d3e5'; ");
    executor.executar(sql);
  }

}
