/*
 * Builds one child action record with order 100 under the shared module and parent, and hands it
 * to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao063 extends AtualizacaoDeBancoBase{

	public Atualizacao063(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {
		
		AcaoDto acao = new AcaoDto();
		acao.setIdAcao(UUID.fromString("b2831dd4-f550-1e69-02f2-0f452cf6714d"));
		acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
		acao.setDescricao("Benefício - RPPS");
		// Order 100 is the largest among the inserted records, and under this parent they run 30,
		// 40, 50 and on up to 100.
		acao.setOrdem(100);
		acao.setLink("/beneficio");
		acao.setClasse("br.com.seltebex.esocial.view.EsocialBeneficioPrevidenciarioRest");
		acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
		acao.setSomenteSeltebex(false);
		
		inserirAcaoSeNaoExistir(acao);
	}

}
