/*
 * Adds four SISTEMA rows by concatenating four INSERT statements and running them through one
 * executar call on the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao210 extends AtualizacaoDeBancoBase {

  public Atualizacao210(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // VALUES is positional, so each tuple depends on the column order of SISTEMA; there is no
    // existence check before inserting, unlike the action updates.
    sql.append(" INSERT INTO SISTEMA VALUES('431765be-e64f-ae5f-b4f9-8d3daeee88a2', 'Gerais Nortesoft', '', 4, null, null); ");
    sql.append(" INSERT INTO SISTEMA VALUES('7015f4da-bfe5-8877-61eb-a64168b59750', 'Contabilidade Nortesoft', '', 5, null, null); ");
    sql.append(" INSERT INTO SISTEMA VALUES('3acd4187-cb88-6bce-cfcc-f002228679fe', 'Licitação Nortesoft', '', 6, null, null); ");
    sql.append(" INSERT INTO SISTEMA VALUES('e9b442bd-a55a-4c94-c9dd-8e84c37c9e76', 'Portal da Transparência Nortesoft', '', 7, null, null); ");
    executor.executar(sql);
  }

}
