/*
 * Adds the clientid, clientsecret and refreshtoken text columns to configuracaoenvioemail in one
 * batch. Each statement is guarded by IF NOT EXISTS.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao448 extends AtualizacaoDeBancoBase {

	public Atualizacao448(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		sql.append(" ALTER TABLE configuracaoenvioemail ADD COLUMN IF NOT EXISTS clientid VARCHAR(150); ");
		sql.append(" ALTER TABLE configuracaoenvioemail ADD COLUMN IF NOT EXISTS clientsecret VARCHAR(150); ");
		// refreshtoken gets 152 characters, while the other two columns get 150. Atualizacao449
		// fills all three.
		sql.append(" ALTER TABLE configuracaoenvioemail ADD COLUMN IF NOT EXISTS refreshtoken VARCHAR(152); ");

		executor.executar(sql);
	}

}
