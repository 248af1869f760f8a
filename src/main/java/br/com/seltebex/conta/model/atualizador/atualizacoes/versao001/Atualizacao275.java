/*
 * Deletes PAPELUSUARIO rows whose IDPAPEL belongs to a PAPEL row with IDSISTEMA among four fixed
 * ids, through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao275 extends AtualizacaoDeBancoBase {

  public Atualizacao275(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    // This must run before Atualizacao276 deletes those PAPEL rows. Otherwise the subquery finds
    // nothing and no PAPELUSUARIO rows are removed.
    sql.append(" DELETE FROM PAPELUSUARIO WHERE PAPELUSUARIO.IDPAPEL IN ( ");
    sql.append(" \tSELECT PAPEL.IDPAPEL FROM PAPEL WHERE PAPEL.IDSISTEMA IN ('431765be-e64f-ae5f-b4f9-8d3daeee88a2', '7015f4da-bfe5-8877-61eb-a64168b59750', '3acd4187-cb88-6bce-cfcc-f002228679fe', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76') ");
    sql.append(" ) ");

    executor.executar(sql);
  }
}
