package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

/**
 * Correção da descrição da ação de acesso à página de tipo de movimentação
 */
public class Atualizacao112 extends AtualizacaoDeBancoBase {

    public Atualizacao112(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        // This targets the action created in Atualizacao098. A mistyped ID updates zero rows, and
        // rerunning writes the same text again.
        sql.append(" UPDATE ACAO SET DESCRICAO = 'Tipo de movimentação' WHERE IDACAO = '847dd06f-285a-c1a8-ce83-ec44d0db00b9'; ");

        executor.executar(sql);
    }
}
