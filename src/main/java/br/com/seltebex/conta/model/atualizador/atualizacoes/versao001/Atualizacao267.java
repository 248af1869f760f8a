/*
 * Adds unique constraint AK_USUARIOSOLICITACAO_02 on USUARIOSOLICITACAO.APELIDO. Duplicate APELIDO
 * values already stored make the ALTER fail. Atualizacao268 drops this constraint.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao267 extends AtualizacaoDeBancoBase {

  public Atualizacao267(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD CONSTRAINT AK_USUARIOSOLICITACAO_02 UNIQUE (APELIDO); ");

    executor.executar(sql);
  }
}
