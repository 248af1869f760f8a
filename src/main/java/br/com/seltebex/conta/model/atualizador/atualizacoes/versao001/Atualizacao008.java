/*
 * Creates the ACAO table of actions, where each action belongs to one module and may point to a
 * parent action, so actions can form a tree.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao008 extends AtualizacaoDeBancoBase {

	public Atualizacao008(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" CREATE TABLE ACAO ");
		sql.append(" ( ");
		sql.append("   IDACAO UUID NOT NULL, ");
		sql.append("   IDMODULO UUID NOT NULL, ");
		sql.append("   ICONE VARCHAR(255), ");
		sql.append("   DESCRICAO VARCHAR(255) NOT NULL, ");
		sql.append("   ORDEM INTEGER NOT NULL, ");
		sql.append("   LINK VARCHAR(255), ");
		sql.append("   CLASSE VARCHAR(255), ");
		// IDACAOPAI allows NULL, which lets top-level actions exist without a parent.
		sql.append("   IDACAOPAI UUID, ");
		sql.append("   SOMENTEEQUIPLANO INTEGER NOT NULL, ");
		sql.append("   CONSTRAINT PK_ACAO PRIMARY KEY (IDACAO) ");
		sql.append(" ); ");
		// This foreign key refers back to ACAO itself, and the next one needs MODULO to exist
		// already.
		sql.append(" ALTER TABLE ACAO ADD CONSTRAINT FK_ACAO_ACAOPAI FOREIGN KEY (IDACAOPAI) REFERENCES ACAO(IDACAO); ");
		sql.append(" ALTER TABLE ACAO ADD CONSTRAINT FK_ACAO_MOD FOREIGN KEY (IDMODULO) REFERENCES MODULO(IDMODULO); ");

		executor.executar(sql);

	}

}
