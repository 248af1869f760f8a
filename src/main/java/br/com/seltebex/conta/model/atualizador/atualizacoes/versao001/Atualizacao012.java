/*
 * Creates the LOG table in a single statement run through the inherited executor; each row holds a
 * user, a timestamp, an action code, a table name and a primary-key value.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao012 extends AtualizacaoDeBancoBase {

    public Atualizacao012(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        sql.append(" CREATE TABLE LOG ");
        sql.append(" ( ");
        sql.append("   IDLOG UUID NOT NULL, ");
        // IDUSUARIO is required, but no foreign key is declared for it here, so the database does
        // not check it against USUARIO.
        sql.append("   IDUSUARIO UUID NOT NULL, ");
        sql.append("   DATA TIMESTAMP NOT NULL, ");
        sql.append("   ACAO INTEGER NOT NULL, ");
        sql.append("   NOMETABELA VARCHAR(255) NOT NULL, ");
        sql.append("   VALORCHAVEPRIMARIA VARCHAR(255) NOT NULL, ");
        sql.append("   IP VARCHAR(50), ");
        sql.append("   CONSTRAINT PK_LOG PRIMARY KEY (IDLOG) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
