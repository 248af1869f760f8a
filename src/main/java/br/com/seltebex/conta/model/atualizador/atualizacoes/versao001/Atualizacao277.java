/*
 * Deletes LICENCA rows whose IDMODULO is one of four fixed ids, through the inherited executor.
 * These ids differ from the four system ids used in Atualizacao275, 276 and 278.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao277 extends AtualizacaoDeBancoBase {

  public Atualizacao277(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" DELETE FROM LICENCA WHERE IDMODULO IN ('9c962271-4e34-4214-e38b-c327484d7ace', '2af70226-5e15-0dfa-c12b-7ea99ff7ff83', '0a4575a0-5c5a-5b41-f628-3099c650c7c9', 'b6fc9cc1-13a9-31ac-73d4-045f404892f8'); ");

    executor.executar(sql);
  }
}
