/*
 * Database update step whose processar builds one UPDATE and hands it to the inherited executor to
 * change the LINK of a single ACAO row.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao076 extends AtualizacaoDeBancoBase {
    public Atualizacao076(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // If no ACAO row has this IDACAO, the UPDATE changes nothing and raises no error.
        sql.append(" UPDATE ACAO SET LINK = '/seltebex/cadastro-acao' WHERE IDACAO = 'e495355d-62bf-4cbd-4b57-e3d07b3daa12'; ");
        executor.executar(sql);
    }
}
