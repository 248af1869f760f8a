/*
 * Changes the description of the action record created by Atualizacao055, through one UPDATE keyed
 * on its IDACAO and passed to the inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao056 extends AtualizacaoDeBancoBase{

	public Atualizacao056(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		
		//Modificar a ação TRABALHADOR SEM VINCULO para TRABALHADOR SEM VÍNCULO/ESTATUTÁRIO
		sql.append(" UPDATE ACAO SET DESCRICAO = 'Trabalhador Sem Vínculo/Estatutário' WHERE IDACAO = '3c882ec5-b255-6423-29a8-11416c19a814'; ");
		
		executor.executar(sql);
	}
}
