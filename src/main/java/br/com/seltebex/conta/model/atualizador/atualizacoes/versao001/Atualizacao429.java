/*
 * Adds a PAPELCIDADAO flag to PAPEL and a PostgreSQL partial unique index so each client, system
 * and system instance has at most one role flagged 'S'.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao429 extends AtualizacaoDeBancoBase {

    public Atualizacao429(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        // NOT NULL with DEFAULT 'N' fills existing rows with 'N', which the index ignores; two 'S'
        // rows for the same triple are rejected.
        sql.append("ALTER TABLE PAPEL ADD COLUMN PAPELCIDADAO CHAR(1) NOT NULL DEFAULT 'N'; ");
        sql.append("CREATE UNIQUE INDEX UC_PAPEL_CIDADAO ON PAPEL(IDCLIENTE, IDSISTEMA, IDSISTEMAINSTANCIA) WHERE PAPELCIDADAO = 'S';");
        executor.executar(sql);
    }

}
