/*
 * Creates the CONFIGURACAOSSL table with a 36-character text primary key, sized for a UUID in its
 * hyphenated string form, and two nullable columns for a keystore path and password.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao423 extends AtualizacaoDeBancoBase {

    public Atualizacao423(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" CREATE TABLE CONFIGURACAOSSL ( ");
        sql.append(" IDCONFIGURACAOSSL VARCHAR(36) NOT NULL, ");
        sql.append(" CAMINHOKEYSTORE VARCHAR(150), ");
        sql.append(" SENHAKEYSTORE VARCHAR(100), ");
        // There is no IF NOT EXISTS, so this CREATE fails if the table is already present.
        sql.append(" CONSTRAINT PK_CONFIGURACAOSSL PRIMARY KEY (IDCONFIGURACAOSSL)) ");

        executor.executar(sql);
    }
}
