/*
 * Overwrites the descriptions of three actions by id in three UPDATE statements sent in one
 * executor call; an id with no row matches nothing and raises no error.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao370 extends AtualizacaoDeBancoBase {
    public Atualizacao370(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // The first two ids are the actions inserted by Atualizacao368 and Atualizacao369.
        sql.append(" UPDATE ACAO SET descricao = 'Utilitários' WHERE IDACAO = 'cfdbd8e8-d87a-11ed-afa1-0242ac120002'; ");
        sql.append(" UPDATE ACAO SET descricao = 'Sequência do nº de processos' WHERE IDACAO = '82ca3b94-e2de-11ed-b5ea-0242ac120002'; ");
        sql.append(" UPDATE ACAO SET descricao = 'Esqueci Número do Processo' WHERE IDACAO = '8e0e1489-223f-4829-a0b7-5de7be6d3026'; ");

        executor.executar(sql);
    }
}
