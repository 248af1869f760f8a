/*
 * Moves a second row under the action that Atualizacao148 builds, overwriting only IDACAOPAI in a
 * single UPDATE run through the inherited executor; no other column changes.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao151 extends AtualizacaoDeBancoBase {
    public Atualizacao151(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" UPDATE ACAO SET IDACAOPAI = 'da02b756-040f-7520-4844-6dcdf5dc8583' WHERE IDACAO = 'cbeea283-596b-8a73-270b-b106a7b2ec00'; ");

        executor.executar(sql);
    }
}
