/*
 * Creates the PAPEL table, where each role belongs to one system instance, one system and one
 * client, and has a name, an integer authority level and audit columns.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao006 extends AtualizacaoDeBancoBase {

	public Atualizacao006(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE PAPEL ");
		sql.append(" ( ");
		sql.append("   IDPAPEL UUID NOT NULL, ");
		sql.append("   IDSISTEMAINSTANCIA UUID NOT NULL, ");
		sql.append("   IDSISTEMA UUID NOT NULL, ");
		sql.append("   IDCLIENTE UUID NOT NULL, ");
		sql.append("   NOME VARCHAR(100) NOT NULL, ");
		sql.append("   NIVELDEAUTORIDADE INTEGER NOT NULL, ");
		sql.append("   IDUSUARIOCRIADOR UUID NOT NULL, ");
		sql.append("   DATACRIACAO TIMESTAMP NOT NULL, ");
		sql.append("   IDUSUARIOATUALIZADOR UUID NOT NULL, ");
		sql.append("   DATAATUALIZACAO TIMESTAMP NOT NULL, ");
		sql.append("   CONSTRAINT PK_PAPEL PRIMARY KEY (IDPAPEL) ");
		sql.append(" ); ");
		// Uniqueness covers the client and name together, so different clients may reuse the same
		// role name but one client may not repeat it.
		sql.append(" ALTER TABLE PAPEL ADD CONSTRAINT AK_PAPEL_01 UNIQUE (IDCLIENTE, NOME); ");
		// These three foreign keys require SISTEMAINSTANCIA, SISTEMA and CLIENTE to have been
		// created by earlier updates.
		sql.append(" ALTER TABLE PAPEL ADD CONSTRAINT FK_PAPEL_INS FOREIGN KEY (IDSISTEMAINSTANCIA) REFERENCES SISTEMAINSTANCIA(IDSISTEMAINSTANCIA); ");
		sql.append(" ALTER TABLE PAPEL ADD CONSTRAINT FK_PAPEL_SIS FOREIGN KEY (IDSISTEMA) REFERENCES SISTEMA(IDSISTEMA); ");
		sql.append(" ALTER TABLE PAPEL ADD CONSTRAINT FK_PAPEL_CLI FOREIGN KEY (IDCLIENTE) REFERENCES CLIENTE(IDCLIENTE); ");
		executor.executar(sql);

	}

}
