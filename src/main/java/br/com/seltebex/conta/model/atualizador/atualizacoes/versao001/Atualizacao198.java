/*
 * Sets ICONE on the single ACAO row whose IDACAO matches, by sending one UPDATE statement to the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao198 extends AtualizacaoDeBancoBase {

  public Atualizacao198(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // The id is a literal inside the SQL text, not a parsed UUID, so its format goes unchecked
    // here.
    sql.append(" UPDATE ACAO SET ICONE = 'list-alt' WHERE IDACAO = '3b28b28c-be82-57d7-f08c-895a84f05a4f'; ");
    executor.executar(sql);
  }

}
