/*
 * Fills one AcaoDto for module e0bcc355 with an icon and ordem 20, but with no class or link, then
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
public class Atualizacao404 extends AtualizacaoDeBancoBase {

	public Atualizacao404(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		// Atualizacao405 uses this id as its parent.
		acao.setIdAcao(UUID.fromString("431c83fc-d21f-4689-905e-99400dc76f52"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("box-open");
		acao.setDescricao("Produtos");
		acao.setOrdem(20);
		// Shares parent bf999e3e with Atualizacao401, which has ordem 10.
		acao.setIdAcaoPai(UUID.fromString("bf999e3e-9e39-4237-9e37-03cc0c7ea01d"));
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
