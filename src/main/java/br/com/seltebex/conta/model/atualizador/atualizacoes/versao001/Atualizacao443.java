/*
 * Registers a preferences action in the same module as Atualizacao445. It builds the record from
 * fixed values and passes it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao443 extends AtualizacaoDeBancoBase {

	public Atualizacao443(Double versaoDaAtualizacao) {
		super(versaoDaAtualizacao);
	}

	@Override
	public void processar() {

		AcaoDto acao = new AcaoDto();

        // The ids are fixed literals, so the record is identical in each database that runs this
        // update.
        acao.setIdAcao(UUID.fromString("c330e3d4-a2eb-4e4c-be62-1a3be67409d3"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Preferências");
        acao.setOrdem(150);
        acao.setLink("/preferencias");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPreferenciasProcessoRest");
        // This entry has a parent id, so it sits below another action. The Atualizacao445 entry in
        // the same module has no parent.
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
	}
}
