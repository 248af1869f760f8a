/*
 * Adds unique constraint AK_USUARIOSOLICITACAO_01 on USUARIOSOLICITACAO.CPF. The ALTER fails if
 * existing rows already share a CPF. Atualizacao269 drops the constraint again.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao266 extends AtualizacaoDeBancoBase {

  public Atualizacao266(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD CONSTRAINT AK_USUARIOSOLICITACAO_01 UNIQUE (CPF); ");

    executor.executar(sql);
  }
}
