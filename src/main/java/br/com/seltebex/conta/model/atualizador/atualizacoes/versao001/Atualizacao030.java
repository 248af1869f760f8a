/*
 * Creates INSTANCIASISTEMA, a link table that pairs a SISTEMAINSTANCIA row with a SISTEMA row
 * under its own UUID key. It then adds a unique key on the pair and a foreign key to each side,
 * all in one executor call.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao030 extends AtualizacaoDeBancoBase {

	public Atualizacao030(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		sql.append(" CREATE TABLE INSTANCIASISTEMA ( ");
		sql.append(" 	IDINSTANCIASISTEMA UUID NOT NULL, ");
		sql.append(" 	IDSISTEMAINSTANCIA UUID NOT NULL, ");
		sql.append(" 	IDSISTEMA UUID NOT NULL, ");
		sql.append(" 	CONSTRAINT PK_INSTANCIASISTEMA PRIMARY KEY (IDINSTANCIASISTEMA) ");
		sql.append(" ); ");
		// The unique pair rejects linking the same instance to the same system twice. The foreign
		// keys require both SISTEMA and SISTEMAINSTANCIA to exist before this runs.
		sql.append(" ALTER TABLE INSTANCIASISTEMA ADD CONSTRAINT AK_INSTANCIASISTEMA_01 UNIQUE (IDSISTEMAINSTANCIA, IDSISTEMA); ");
		sql.append(" ALTER TABLE INSTANCIASISTEMA ADD CONSTRAINT FK_INSTANCIASISTEMA_SISTEMA FOREIGN KEY (IDSISTEMA) REFERENCES SISTEMA(IDSISTEMA); ");
		sql.append(" ALTER TABLE INSTANCIASISTEMA ADD CONSTRAINT FK_INSTANCIASISTEMA_SISTEMAINSTANCIA FOREIGN KEY (IDSISTEMAINSTANCIA) REFERENCES SISTEMAINSTANCIA(IDSISTEMAINSTANCIA); ");

		executor.executar(sql);
	}

}
