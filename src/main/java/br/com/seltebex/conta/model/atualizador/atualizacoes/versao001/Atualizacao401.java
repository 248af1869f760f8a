/*
 * Fills one AcaoDto for module e0bcc355 with an icon and ordem 10, but with no class or link, then
 * passes it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao401 extends AtualizacaoDeBancoBase {

	public Atualizacao401(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		// This id is the parent that Atualizacao402 and Atualizacao403 set on their entries, so
		// changing it would leave those entries pointing at a different id.
		acao.setIdAcao(UUID.fromString("748a512f-1540-473f-98a1-02a6bae55519"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("dolly");
		acao.setDescricao("Armazenamento");
		acao.setOrdem(10);
		acao.setIdAcaoPai(UUID.fromString("bf999e3e-9e39-4237-9e37-03cc0c7ea01d"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
