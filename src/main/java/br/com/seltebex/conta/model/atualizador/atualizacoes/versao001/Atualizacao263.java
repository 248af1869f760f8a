/*
 * Sets SOMENTEEQUIPLANO to 1 on every ACAO row with IDMODULO 42909300, except the ten ids in the
 * NOT IN list. The statement runs through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao263 extends AtualizacaoDeBancoBase {

  public Atualizacao263(Double versaoDaAtualizacao) {
    super(versaoDaAtualizacao);
  }

  @Override
  public void processar() {
    StringBuilder sql = new StringBuilder();

    // Rows already holding 1 are rewritten with the same value. To keep an action out of the
    // change, add its id to the exclusion list.
    sql.append(" UPDATE ACAO SET SOMENTEEQUIPLANO = 1 WHERE IDMODULO = '42909300-f4b9-8ac2-570a-9030bb1890cb' AND IDACAO NOT IN ('bcefaeb0-f418-08da-88a2-f03ddf47a6fb', '2fe7ceeb-2f25-0a92-fac7-76031cd412ba', 'b74bdbac-424c-e70a-e3e6-f0cab007f8e5', '8d9cf79d-c4d7-3913-f07c-a1159cca5945', '8d93b95d-bd01-9ce1-239e-ecc0ea3c0cd1', '823565a9-c185-c1ba-488d-8cff30a9854f', '365c7b36-6432-1d69-ecd8-db51bb8f6005', '2eb3aa33-b22f-552f-e6cb-28973daeda91', '2befa17b-0f7e-71ed-228e-1f08c3fc046f', 'e0c46886-b516-dbb8-4bac-999ae62b3745'); ");

    executor.executar(sql);
  }
}
