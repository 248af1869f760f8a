/*
 * Adds a link from each USUARIO row to one CONFIGCHATUSUARIO row, in one ALTER TABLE that adds the
 * column and its foreign key together.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao362 extends AtualizacaoDeBancoBase {
    public Atualizacao362(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" ALTER TABLE USUARIO ");
        // Nullable, so existing user rows stay valid without a settings row.
        sql.append("	ADD COLUMN IDCONFIGCHATUSUARIO UUID NULL, ");
        sql.append("    ADD CONSTRAINT FK_USUARIO_CONFIGCHATUSUARIO FOREIGN KEY (IDCONFIGCHATUSUARIO) REFERENCES CONFIGCHATUSUARIO (IDCONFIGCHATUSUARIO); ");

        executor.executar(sql);
    }
}
