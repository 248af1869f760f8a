package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao034 extends AtualizacaoDeBancoBase {

	public Atualizacao034(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			sql.append(" INSERT INTO ACAO VALUES ( ");
			sql.append("	'56538427-25b7-1dd8-58cc-bb3c0cae81ce', ");
			sql.append("	'1762aaf5-6ae2-10b1-f19a-1b8cee566357', ");
			sql.append("	null, ");
			sql.append("	'Usuários', ");
			sql.append("	50, ");
			sql.append("	'/usuario/usuario', ");
			// The class name is stored only as text; nothing here loads or checks that class.
			sql.append("	'br.com.seltebex.conta.view.ContaUsuarioRest', ");
			sql.append("	'f9eaae54-f812-5959-7d39-0133483849e4', ");
			sql.append("	0 ");
			sql.append(" ); ");

			executor.executar(sql);
	}
}
