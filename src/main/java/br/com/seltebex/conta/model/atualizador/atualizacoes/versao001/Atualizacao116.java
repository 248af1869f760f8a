/*
 * Changes the DESCRICAO of ACAO row df6fc3a6 with one UPDATE run through the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao116 extends AtualizacaoDeBancoBase {

    public Atualizacao116(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Steps 136 and 137 give this same row a new parent and ORDEM 10.
        sql.append(" UPDATE ACAO SET DESCRICAO = 'Classificação de produto' WHERE IDACAO = 'df6fc3a6-ab6d-72ce-bc8d-d63102594f26'; ");
        executor.executar(sql);
    }

}
