package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

public class Atualizacao035 extends AtualizacaoDeBancoBase {

	public Atualizacao035(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

			StringBuilder sql = new StringBuilder();

			sql.append(" INSERT INTO ACAO VALUES ( ");
			sql.append(" 	'2befa17b-0f7e-71ed-228e-1f08c3fc046f', ");
			sql.append(" 	'42909300-f4b9-8ac2-570a-9030bb1890cb', ");
			sql.append(" 	'fas fa-share', ");
			sql.append(" 	'Envio de lotes', ");
			sql.append(" 	5, ");
			sql.append(" 	'/envio', ");
			sql.append(" 	'br.com.seltebex.esocial.view.EsocialLoteRest', ");
			// The eighth position is null here, whereas Atualizacao034 puts an id in the same
			// position.
			sql.append(" 	null, ");
			sql.append(" 	0 ");
			sql.append(" ); ");

			executor.executar(sql);
	}
}
