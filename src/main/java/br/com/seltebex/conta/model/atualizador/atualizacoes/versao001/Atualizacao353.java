/*
 * Moves the Documentos action from Atualizacao350 off /mesa-virtual to /mesa-virtual/documentos
 * with one UPDATE by id. This frees /mesa-virtual for Processos in Atualizacao354.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao353 extends AtualizacaoDeBancoBase {

    public Atualizacao353(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE ACAO SET LINK = '/mesa-virtual/documentos' WHERE IDACAO = '6ac57f90-44ff-11ed-b878-0242ac120002' ");

        executor.executar(sql);
    }
}
