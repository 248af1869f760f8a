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
public class Atualizacao402 extends AtualizacaoDeBancoBase {

	public Atualizacao402(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("6e6678e8-47a9-4190-8071-20157dc4ea0c"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Centro de custo");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeCentroCustoRest");
		acao.setOrdem(10);
		// This parent is the id that Atualizacao401 builds; Atualizacao403 puts its entry under
		// the same parent with ordem 50.
		acao.setIdAcaoPai(UUID.fromString("748a512f-1540-473f-98a1-02a6bae55519"));
		acao.setLink("/centro-custo");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
