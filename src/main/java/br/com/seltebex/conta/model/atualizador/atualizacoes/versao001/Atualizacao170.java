/*
 * Fills one AcaoDto with fixed ids, text, link, class name and parent id and passes it to the
 * inherited inserirAcaoSeNaoExistir, in the same steps as Atualizacao169.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao170 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao170(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("32b33a4f-2d57-f717-3ce2-61786e329695"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Anexo de Produto");
		// Ordem 60 follows the 50 set in Atualizacao169. The siblings under parent f9c23cfc run
		// from 50 to 110 in steps of ten.
		acao.setOrdem(60);
		acao.setLink("/consulta-anexo");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaAnexoRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
