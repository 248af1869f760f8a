/*
 * Fills one AcaoDto for module e0bcc355 with a REST class, a link and ordem 60, then passes it to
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
public class Atualizacao405 extends AtualizacaoDeBancoBase {

	public Atualizacao405(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("f4642324-bc3b-4adf-8756-34a4e69bb228"));
		acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
		acao.setDescricao("Produto");
		acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeProdutoRest");
		acao.setOrdem(60);
		// This parent is the id that Atualizacao404 builds, so this entry refers to the action
		// that file creates.
		acao.setIdAcaoPai(UUID.fromString("431c83fc-d21f-4689-905e-99400dc76f52"));
		acao.setLink("/produto");
		acao.setSomenteSeltebex(false);
		inserirAcaoSeNaoExistir(acao);
	}
}
