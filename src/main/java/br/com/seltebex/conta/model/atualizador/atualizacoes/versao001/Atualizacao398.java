/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 10, then passes it to
 * the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Atualização de versão para inserir nova ação no banco de dados
 * 
 */
public class Atualizacao398 extends AtualizacaoDeBancoBase {

	public Atualizacao398(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("d2faa567-7e67-43b1-8313-46d329b9d9fa"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Inventário");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeInventarioRest");
		acao.setOrdem(10);
		// No other file here uses parent 0c03d20c, so this is the only entry these files add under
		// it.
		acao.setIdAcaoPai(UUID.fromString("0c03d20c-33b1-4908-a4df-93821f95c15a"));
		acao.setLink("/inventario");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
