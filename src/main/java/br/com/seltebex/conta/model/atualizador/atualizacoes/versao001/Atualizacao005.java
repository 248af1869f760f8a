/*
 * Creates the MODULO table, where each module belongs to one system and carries an integer IDNOSCA
 * that is unique among modules.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao005 extends AtualizacaoDeBancoBase {

	public Atualizacao005(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE MODULO ");
		sql.append(" ( ");
		sql.append("   IDMODULO UUID NOT NULL, ");
		sql.append("   IDSISTEMA UUID NOT NULL, ");
		sql.append("   NOME VARCHAR(100) NOT NULL, ");
		sql.append("   IDNOSCA INTEGER NOT NULL, ");
		sql.append("   CONSTRAINT PK_MODULO PRIMARY KEY (IDMODULO) ");
		sql.append(" ); ");
		sql.append(" ALTER TABLE MODULO ADD CONSTRAINT AK_MODULO_01 UNIQUE (IDNOSCA); ");
		// This foreign key needs SISTEMA to exist, so the update that creates SISTEMA must run
		// earlier.
		sql.append(" ALTER TABLE MODULO ADD CONSTRAINT FK_MODULO_SIS FOREIGN KEY (IDSISTEMA) REFERENCES SISTEMA(IDSISTEMA); ");
		executor.executar(sql);

	}

}
