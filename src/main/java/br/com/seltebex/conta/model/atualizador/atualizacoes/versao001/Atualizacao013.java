/*
 * Creates LOGCAMPO, which holds a field name with its previous and new text values, and ties each
 * row to a LOG row by foreign key, so it must run after the update that creates LOG.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao013 extends AtualizacaoDeBancoBase {

    public Atualizacao013(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();

        sql.append(" CREATE TABLE LOGCAMPO ");
        sql.append(" ( ");
        sql.append("   IDLOGCAMPO UUID NOT NULL, ");
        sql.append("   IDLOG UUID NOT NULL, ");
        // Field names longer than 50 characters do not fit this column.
        sql.append("   NOMECAMPO VARCHAR(50) NOT NULL, ");
        sql.append("   VALORANTERIOR VARCHAR(255), ");
        sql.append("   VALORNOVO VARCHAR(255), ");
        sql.append("   CONSTRAINT PK_LOGCAMPO PRIMARY KEY (IDLOGCAMPO) ");
        sql.append(" ); ");

        sql.append(" ALTER TABLE LOGCAMPO ADD CONSTRAINT FK_LOGCAMPO_LOG FOREIGN KEY (IDLOG) REFERENCES LOG(IDLOG); ");

        executor.executar(sql);
    }
}
