/*
 * Describes one action of the module from Atualizacao375 and hands it to the inherited
 * inserirAcaoSeNaoExistir, which does the writing. Unlike the entries in 380 to 384, it has no
 * parent and sets both a classe and a specific link.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao379 extends AtualizacaoDeBancoBase {

	public Atualizacao379(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();

		acao.setIdAcao(UUID.fromString("27d02f68-1418-4e28-9aa0-59be6b880ac9"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setIcone("list-alt");
		acao.setDescricao("Solicitação de Retirada");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeSolicitacaoRetiradaRest");
		acao.setOrdem(10);
		acao.setLink("/solicitacao-retirada");
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
