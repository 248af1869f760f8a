/*
 * Creates table CONFIGCHATUSUARIO, keyed by a uuid, with a required status, an optional custom
 * status, a required integer CONECTADO and audit columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao361 extends AtualizacaoDeBancoBase {
    public Atualizacao361(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // IF NOT EXISTS makes a rerun leave an existing table untouched, even if its columns
        // differ from these.
        sql.append(" CREATE TABLE IF NOT EXISTS CONFIGCHATUSUARIO( ");
        sql.append("	IDCONFIGCHATUSUARIO UUID NOT NULL, ");
        sql.append("	STATUS VARCHAR(100) NOT NULL, ");
        sql.append("	STATUSPERSONALIZADO VARCHAR(255) NULL, ");
        sql.append("	CONECTADO INTEGER NOT NULL, ");
        sql.append("	IDUSUARIOCRIADOR UUID NOT NULL, ");
        sql.append("	DATACRIACAO TIMESTAMP NOT NULL, ");
        sql.append("	IDUSUARIOATUALIZADOR UUID NULL, ");
        sql.append("	DATAATUALIZACAO TIMESTAMP NULL, ");
        // Atualizacao362 adds a foreign key from USUARIO to this key, so this update must run
        // first.
        sql.append("   CONSTRAINT PK_CONFIGCHATUSUARIO PRIMARY KEY (IDCONFIGCHATUSUARIO) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
