/*
 * Builds one AcaoDto with fixed values and hands it to the inherited inserirAcaoSeNaoExistir. The
 * object is local to processar, so each call starts from a fresh DTO.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao173 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao173(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("df9e14ac-d70d-e4c5-1d0d-cbe1454eb3c6"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Consolidado");
		// Ordem 90 follows the 80 of 172. The next sibling under parent f9c23cfc, Atualizacao178,
		// continues at 100.
		acao.setOrdem(90);
		acao.setLink("/consulta-consolidado");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaConsolidadoRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
