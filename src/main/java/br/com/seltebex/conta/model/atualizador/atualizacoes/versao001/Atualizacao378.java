/*
 * Links the PAPEL row named in Atualizacao377 to a fixed user ID by inserting a PAPELUSUARIO row
 * through the executor.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao378 extends AtualizacaoDeBancoBase {

	public Atualizacao378(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		StringBuilder sql = new StringBuilder();
		// The key is an md5 of random and clock text cast to uuid. LIKE without wildcards matches
		// the name exactly. More than one matching PAPEL makes the insert fail, and none yields
		// NULL.
		sql.append(" INSERT INTO PAPELUSUARIO VALUES ((md5(random()::text || clock_timestamp()::text)::uuid), (SELECT IDPAPEL FROM PAPEL WHERE NOME LIKE 'Administrador SELTEBEX AlmoxSaude'), '53e9f07e-61bd-a81a-cf42-52b336b8008e', 0, '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW(), '41f3e5ce-ae13-8c9f-adf8-2bddd2614254', NOW()); ");
		executor.executar(sql);
	}

}
