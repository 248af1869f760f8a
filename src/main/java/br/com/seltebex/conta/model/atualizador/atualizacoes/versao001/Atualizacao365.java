/*
 * Creates table CHATMENSAGEM, each row holding a text with a status, tied to one CHAT row and to
 * one USUARIO row as recipient, plus audit columns; it needs CHAT from Atualizacao363.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao365 extends AtualizacaoDeBancoBase {
    public Atualizacao365(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        StringBuilder sql = new StringBuilder();
        sql.append(" CREATE TABLE IF NOT EXISTS CHATMENSAGEM( ");
        sql.append("	IDCHATMENSAGEM UUID NOT NULL, ");
        sql.append("	IDCHAT UUID NOT NULL, ");
        // References USUARIO.IDUSUARIO through FK_CHATMENSAGEM_USUARIO, so every message needs an
        // existing user.
        sql.append("	IDDESTINATARIO UUID NOT NULL, ");
        // PostgreSQL rejects an inserted text longer than 255 characters with an error rather than
        // cutting it.
        sql.append("	MENSAGEM VARCHAR(255) NOT NULL, ");
        sql.append("	STATUS VARCHAR(100) NOT NULL, ");
        sql.append("	IDUSUARIOCRIADOR UUID NOT NULL, ");
        sql.append("	DATACRIACAO TIMESTAMP NOT NULL, ");
        sql.append("	IDUSUARIOATUALIZADOR UUID NULL, ");
        sql.append("    DATAATUALIZACAO TIMESTAMP NULL, ");
        sql.append("   CONSTRAINT PK_CHATMENSAGEM PRIMARY KEY (IDCHATMENSAGEM),  ");
        sql.append("   CONSTRAINT FK_CHATMENSAGEM_CHAT FOREIGN KEY (IDCHAT) REFERENCES CHAT (IDCHAT), ");
        sql.append("   CONSTRAINT FK_CHATMENSAGEM_USUARIO FOREIGN KEY (IDDESTINATARIO) REFERENCES USUARIO (IDUSUARIO)  ");
        sql.append(" ); ");

        executor.executar(sql);
    }
}
