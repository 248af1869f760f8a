/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 110, then passes it to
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
public class Atualizacao397 extends AtualizacaoDeBancoBase {

	public Atualizacao397(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("b55b87fa-47c8-41d9-b088-7c197955c949"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Consulta de Validade");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConsultaValidadeRest");
		// Among the entries under parent 9d6a1c8a, ordem goes from 90 in Atualizacao396 to 110
		// here, so 100 stays unused by these files.
		acao.setOrdem(110);
		acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
		acao.setLink("/consulta-validade");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
