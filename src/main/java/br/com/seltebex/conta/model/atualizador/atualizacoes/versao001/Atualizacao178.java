/*
 * Creates one AcaoDto from constants and hands it to the inherited inserirAcaoSeNaoExistir. It
 * adds another sibling under parent f9c23cfc and module 6d552453 after the 169 to 173 group.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao178 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao178(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("bcdfc97d-5cfc-8c0e-bbed-bcd3f4cbd3ec"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Localização");
		// Ordem 100 resumes the sequence after the 90 of 173. Updates 174 and 175 set their ordem
		// under other parents.
		acao.setOrdem(100);
		acao.setLink("/consulta-localizacao");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaLocalizacaoRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}

}
