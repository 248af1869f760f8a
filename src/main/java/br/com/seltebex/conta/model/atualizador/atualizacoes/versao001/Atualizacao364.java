/*
 * Creates table CHATUSUARIO, which links CHAT rows to USUARIO rows through its own uuid key plus
 * audit columns; it needs CHAT from Atualizacao363 to exist first.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao364 extends AtualizacaoDeBancoBase {
    public Atualizacao364(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE IF NOT EXISTS CHATUSUARIO( ");
        sql.append("	IDCHATUSUARIO UUID NOT NULL, ");
        sql.append("	IDCHAT UUID NOT NULL, ");
        sql.append("	IDUSUARIO UUID NOT NULL, ");
        sql.append("	IDUSUARIOCRIADOR UUID NOT NULL, ");
        sql.append("	DATACRIACAO TIMESTAMP NOT NULL, ");
        sql.append("	IDUSUARIOATUALIZADOR UUID NULL, ");
        sql.append("	DATAATUALIZACAO TIMESTAMP NULL, ");
        // The key is the row's own id, not the pair IDCHAT and IDUSUARIO, so the table itself
        // allows the same user to be linked to the same chat more than once.
        sql.append("	CONSTRAINT PK_CHATUSUARIO PRIMARY KEY (IDCHATUSUARIO), ");
        sql.append("    CONSTRAINT FK_CHATUSUARIO_CHAT FOREIGN KEY (IDCHAT) REFERENCES CHAT (IDCHAT), ");
        sql.append("    CONSTRAINT FK_CHATUSUARIO_USUARIO FOREIGN KEY (IDUSUARIO) REFERENCES USUARIO (IDUSUARIO) ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
