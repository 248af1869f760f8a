/*
 * Assigns a new ICONE to one ACAO row chosen by IDACAO, by handing one UPDATE to the inherited
 * executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao205 extends AtualizacaoDeBancoBase {

  public Atualizacao205(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();
    // Only the row with this exact IDACAO is touched.
    sql.append(" UPDATE ACAO SET ICONE = 'share' WHERE IDACAO = '2befa17b-0f7e-71ed-228e-1f08c3fc046f'; ");
    executor.executar(sql);
  }

}
