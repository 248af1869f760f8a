/*
 * Deletes INSTANCIASISTEMA rows for the same four IDSISTEMA values used by Atualizacao275 and 276.
 * With no matching rows, the DELETE affects nothing.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao278 extends AtualizacaoDeBancoBase {

  public Atualizacao278(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" DELETE FROM INSTANCIASISTEMA WHERE IDSISTEMA IN ('431765be-e64f-ae5f-b4f9-8d3daeee88a2', '7015f4da-bfe5-8877-61eb-a64168b59750', '3acd4187-cb88-6bce-cfcc-f002228679fe', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76') ");

    executor.executar(sql);
  }
}
