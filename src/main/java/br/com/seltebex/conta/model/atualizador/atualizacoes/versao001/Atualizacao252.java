/*
 * Builds an AcaoDto with the "cogs" icon, ordem 10 and no idAcaoPai, then hands it to the
 * inherited inserirAcaoSeNaoExistir. Its idAcao is the value that Atualizacao253, 254 and 255 set
 * as their idAcaoPai, so those entries refer to this one.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao252 extends AtualizacaoDeBancoBase {

	public Atualizacao252(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
		acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
		acao.setIcone("cogs");
		acao.setDescricao("Configurações Iniciais");
		acao.setOrdem(10);
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
