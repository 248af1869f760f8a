/*
 * Fills one AcaoDto with fixed ids, text, link, class and parent and submits it through the
 * inherited inserirAcaoSeNaoExistir. It is the last sibling under parent f9c23cfc among these
 * files.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao179 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao179(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("e4eb739a-1a2e-dd20-b938-f9027cdbfc29"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		// Atualizacao176 writes the same description text onto action 9dd1789c, a different row
		// under a different parent.
		acao.setDescricao("Validade");
		// Ordem 110 follows the 100 of 178.
		acao.setOrdem(110);
		acao.setLink("/consulta-validade");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaValidadeRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
