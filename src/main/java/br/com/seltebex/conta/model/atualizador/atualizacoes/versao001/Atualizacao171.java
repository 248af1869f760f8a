/*
 * Builds one AcaoDto from literals and hands it to the inherited inserirAcaoSeNaoExistir. It has
 * the same shape as Atualizacao169 and 170, with its own action id, text, link and class.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao171 extends AtualizacaoDeBancoBase {
	/**
	 * Construtor da classe sem instanciar dados referentes às ações
	 * 
	 * @param versaoDaAtualizacao Versão referente a esta atualização
	 */
	public Atualizacao171(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		final AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("d7783008-dc5b-de39-7104-b26bab179ae1"));
		acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
		acao.setDescricao("Consumo médio");
		// Ordem 70 continues the step-of-ten sequence under parent f9c23cfc, between the 60 of 170
		// and the 80 of 172.
		acao.setOrdem(70);
		acao.setLink("/consulta-consumo-medio");;
		acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaConsumoMedioRest");
		acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
		acao.setSomenteSeltebex(false);

		// This call comes after every setter, so the DTO it receives is fully populated.
		inserirAcaoSeNaoExistir(acao);
	}

}
