/*
 * Sets the icon of one more ACAO row, as Atualizacao064 to 066 do, through one UPDATE run by the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao067 extends AtualizacaoDeBancoBase{

	public Atualizacao067(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
				
		sql.append(" UPDATE ACAO SET ICONE = 'bulb-outline' WHERE IDACAO = '689519d8-a640-4f8d-ada7-4a99b01afd79'; ");

		executor.executar(sql);
	}
}
