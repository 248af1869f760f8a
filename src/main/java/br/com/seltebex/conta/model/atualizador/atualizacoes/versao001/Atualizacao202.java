/*
 * Changes the ICONE value of one ACAO row, selected by IDACAO, using a single UPDATE sent through
 * the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao202 extends AtualizacaoDeBancoBase {

  public Atualizacao202(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // Nothing is inserted if the row is absent; the UPDATE then matches zero rows.
    sql.append(" UPDATE ACAO SET ICONE = 'calendar-minus' WHERE IDACAO = '00cec1c1-b323-e12b-d88f-87f423f69eb9'; ");
    executor.executar(sql);
  }

}
