/*
 * Creates the USUARIOSOLICITACAO table and links it to SISTEMA, CLIENTE and USUARIO through
 * foreign keys, sending the whole script to the inherited executor in one call. The referenced
 * tables must already exist, so this step has to run after the updates that create them.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao011 extends AtualizacaoDeBancoBase {

    public Atualizacao011(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        StringBuilder sql = new StringBuilder();

        sql.append(" CREATE TABLE USUARIOSOLICITACAO ");
        sql.append(" ( ");
        sql.append("   IDSOLICITACAO UUID NOT NULL, ");
        sql.append("   IDCLIENTE UUID NOT NULL, ");
        sql.append("   IDSISTEMA UUID NOT NULL, ");
        // IDUSUARIO is the only id column left nullable, and a foreign key accepts null, so a row
        // can exist before any user is tied to it.
        sql.append("   IDUSUARIO UUID, ");
        sql.append("   LOGIN VARCHAR(255), ");
        sql.append("   SENHAMD5 VARCHAR(32), ");
        sql.append("   NOME VARCHAR(255), ");
        sql.append("   MOTIVO VARCHAR(1000), ");
        sql.append("   PAPEIS VARCHAR(1000), ");
        sql.append("   CONSTRAINT PK_USUARIOSOLICITACAO PRIMARY KEY (IDSOLICITACAO) ");
        sql.append(" ); ");

        sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD CONSTRAINT FK_USUARIOSOLICITACAO_SIS FOREIGN KEY (IDSISTEMA) REFERENCES SISTEMA(IDSISTEMA); ");
        sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD CONSTRAINT FK_USUARIOSOLICITACAO_CLI FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE(IDCLIENTE); ");
        sql.append(" ALTER TABLE USUARIOSOLICITACAO ADD CONSTRAINT FK_USUARIOSOLICITACAO_US FOREIGN KEY (IDUSUARIO) REFERENCES USUARIO(IDUSUARIO); ");

        executor.executar(sql);
    }
}
