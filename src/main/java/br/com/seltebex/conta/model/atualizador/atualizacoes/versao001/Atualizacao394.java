/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 70 under parent
 * 9d6a1c8a, then hands it to inserirAcaoSeNaoExistir, which it inherits from
 * AtualizacaoDeBancoBase.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao394 extends AtualizacaoDeBancoBase {

	/**
	 * The version number is only passed up to the base class; this class holds no fields of its
	 * own.
	 */
	public Atualizacao394(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("6c2e2b73-ed83-4d3d-b968-83cf32c68242"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Consumo médio");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaConsumoMedioRest");
		acao.setOrdem(70);
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-consumo-medio");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
