/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 50, then passes it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao403 extends AtualizacaoDeBancoBase {

	public Atualizacao403(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("2fb8d150-ec3f-40be-91b3-a0c3e74185b5"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Depósito");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeDepositoRest");
		acao.setOrdem(50);
		// This parent is the id built in Atualizacao401, and its sibling from Atualizacao402 uses
		// ordem 10.
		acao.setIdAcaoPai(UUID.fromString("748a512f-1540-473f-98a1-02a6bae55519"));
		acao.setLink("/deposito");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
