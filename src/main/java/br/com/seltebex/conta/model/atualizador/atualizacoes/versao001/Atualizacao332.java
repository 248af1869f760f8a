/*
 * Builds the "Beneficio" menu action with no route or handler class and passes it to
 * inserirAcaoSeNaoExistir. Atualizacao333, 334 and 335 use its identifier as their parent, making
 * it a group node.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao332 extends AtualizacaoDeBancoBase {

	public Atualizacao332(final Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		var acao = new AcaoDto();
		// Referenced as the parent in three later updates, so changing it here would detach them.
		acao.setIdAcao(UUID.fromString("0088809e-a461-11ec-b909-0242ac120002"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Beneficio");
		acao.setOrdem(290);
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);

		inserirAcaoSeNaoExistir(acao);
	}
}
