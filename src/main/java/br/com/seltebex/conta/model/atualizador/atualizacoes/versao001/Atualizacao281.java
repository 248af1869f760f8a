/*
 * Deletes the SISTEMAINSTANCIA rows for the four ids whose INSTANCIACLIENTE rows Atualizacao279
 * already removed.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao281 extends AtualizacaoDeBancoBase {
	
	public Atualizacao281(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// Atualizacao282 then uses these same four values as IDSISTEMA when it deletes from
		// SISTEMA.
		sql.append(" DELETE FROM SISTEMAINSTANCIA WHERE IDSISTEMAINSTANCIA IN ('431765be-e64f-ae5f-b4f9-8d3daeee88a2', '7015f4da-bfe5-8877-61eb-a64168b59750', '3acd4187-cb88-6bce-cfcc-f002228679fe', 'e9b442bd-a55a-4c94-c9dd-8e84c37c9e76') ");
		executor.executar(sql);
	}

	
}
