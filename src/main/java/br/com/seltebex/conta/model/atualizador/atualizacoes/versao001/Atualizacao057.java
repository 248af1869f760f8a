/*
 * Builds one child action record with order 50 under the same module and parent as Atualizacao053,
 * then hands it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao057 extends AtualizacaoDeBancoBase{

	public Atualizacao057(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("246fc9a8-ff48-c579-dc46-f61b494d2d59"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Afastamento Temporário");
		acao.setOrdem(50);
		acao.setLink("/afastamento");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialAfastamentoRest");
		// The parent key ties this record to that shared parent, while Atualizacao058's record
		// sets no parent at all.
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
