/*
 * Clears LINK and CLASSE on the Mesa virtual action from Atualizacao345. Its child Documentos in
 * Atualizacao350 takes that same link and class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao349 extends AtualizacaoDeBancoBase {

    public Atualizacao349(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE ACAO SET LINK = NULL, CLASSE = NULL WHERE IDACAO = '0d4b37be-23aa-4b4f-9e31-ccbbeacb0ef5' ");

        executor.executar(sql);
    }
}
