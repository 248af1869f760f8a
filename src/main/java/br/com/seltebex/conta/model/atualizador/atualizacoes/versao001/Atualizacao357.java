/*
 * Points one existing action row at a new link path; the UPDATE changes nothing if no row has that
 * id, and rerunning it leaves the same result.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao357 extends AtualizacaoDeBancoBase {
    public Atualizacao357(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE ACAO SET LINK = '/mesa-virtual/processos' WHERE IDACAO = 'c5fbd8e6-61ab-46d7-a810-3e71402f8cdd' ");
        executor.executar(sql);
    }
}
