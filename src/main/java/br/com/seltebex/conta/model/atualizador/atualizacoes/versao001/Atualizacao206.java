/*
 * Sets ICONE on the ACAO row with the given IDACAO, sending a single UPDATE through the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao206 extends AtualizacaoDeBancoBase {

  public Atualizacao206(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // Repeating this step writes the same value again and leaves the row unchanged.
    sql.append(" UPDATE ACAO SET ICONE = 'home' WHERE IDACAO = '997d4730-9781-e815-197e-d63cbc1289c9'; ");
    executor.executar(sql);
  }

}
