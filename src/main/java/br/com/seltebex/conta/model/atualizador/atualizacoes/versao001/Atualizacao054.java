/*
 * Adds one USUARIO row for an integration account by sending a single positional INSERT to the
 * inherited executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao054 extends AtualizacaoDeBancoBase{

	public Atualizacao054(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}
	
	@Override
	public void processar() {

		StringBuilder sql = new StringBuilder();
		
		//Criar usuário para web service integração
		sql.append(" INSERT INTO USUARIO VALUES (");
		sql.append("'d083dd62-bf93-4638-9a04-fff38aea924d', ");
		sql.append("'WsIntegracao', ");
		sql.append("'Nao pode logar', ");
		sql.append("'Usuario WS Integração', ");
		sql.append("'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', "); //IDPESSOA da empresa
		sql.append("now(), ");
		sql.append("'41f3e5ce-ae13-8c9f-adf8-2bddd2614254', "); //IDPESSOA da empresa
		sql.append("NOW()");				
		sql.append(") ");
		
		executor.executar(sql);
	}	
}
