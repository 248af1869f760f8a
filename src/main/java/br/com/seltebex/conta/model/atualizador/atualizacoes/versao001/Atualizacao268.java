/*
 * Drops AK_USUARIOSOLICITACAO_02, the APELIDO uniqueness added by Atualizacao267. That update must
 * already have run, or the DROP has no constraint to remove.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao268 extends AtualizacaoDeBancoBase {

  public Atualizacao268(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    sql.append(" ALTER TABLE USUARIOSOLICITACAO DROP CONSTRAINT AK_USUARIOSOLICITACAO_02; ");

    executor.executar(sql);
  }
}
