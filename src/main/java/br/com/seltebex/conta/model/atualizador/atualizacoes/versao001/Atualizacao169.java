/*
 * Fills one AcaoDto with fixed ids, text, ordem, link, class name and parent id, then hands it to
 * the inherited inserirAcaoSeNaoExistir. The same module id 6d552453 and parent id f9c23cfc appear
 * again in updates 170 to 173, 178 and 179.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao169 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao169(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		// UUID.fromString throws IllegalArgumentException on a malformed literal, so a typo stops
		// processar before the insert call is reached.
		acao.setIdAcao(UUID.fromString("d22d252b-c85d-e9db-5aac-3aa8e5296d7c"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Balancete");
		acao.setOrdem(50);
		acao.setLink("/consulta-balancete");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaBalanceteRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
