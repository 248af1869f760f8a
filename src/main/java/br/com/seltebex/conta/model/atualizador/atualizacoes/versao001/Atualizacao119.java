/*
 * Deletes ACAO row a61873a8 through the inherited executor using a single statement.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao119 extends AtualizacaoDeBancoBase {

    public Atualizacao119(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // Running this again after it succeeds leaves the table unchanged, since the WHERE then
        // matches zero rows.
        sql.append(" DELETE FROM ACAO WHERE IDACAO = 'a61873a8-530d-b853-59d3-d6c61d14c3cb'; ");
        executor.executar(sql);
    }

}
