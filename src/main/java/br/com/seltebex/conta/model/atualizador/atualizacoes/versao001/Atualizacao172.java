/*
 * Populates one AcaoDto with constant ids, text, ordem, link, class name and parent, then submits
 * it through the inherited inserirAcaoSeNaoExistir, like the sibling updates 169 to 173.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao172 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao172(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("9a798f68-1234-d97f-0211-79474e4062b7"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Curva ABC");
		// Ordem 80 sits between the 70 of 171 and the 90 of 173 under parent f9c23cfc.
		acao.setOrdem(80);
		acao.setLink("/consulta-curva-abc");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaCurvaAbcRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		// The flag is set to false explicitly here, as in each AcaoDto built in these files.
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
