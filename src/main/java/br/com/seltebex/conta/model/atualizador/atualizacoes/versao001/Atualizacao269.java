/*
 * Drops AK_USUARIOSOLICITACAO_01, the CPF uniqueness added by Atualizacao266. After this and
 * Atualizacao268, neither constraint from 266 or 267 remains.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao269 extends AtualizacaoDeBancoBase {

  public Atualizacao269(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" ALTER TABLE USUARIOSOLICITACAO DROP CONSTRAINT AK_USUARIOSOLICITACAO_01; ");

    executor.executar(sql);
  }
}
