/*
 * Builds one action record for the root link with order 1 and an icon, and hands it to the
 * inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao058 extends AtualizacaoDeBancoBase{

	public Atualizacao058(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("997d4730-9781-e815-197e-d63cbc1289c9"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Inicial");
		acao.setOrdem(1);
		acao.setLink("/");
		// Unlike its siblings, this record sets no parent id or handler class, only an icon.
		acao.setIcone("fas fa-home");
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
