/*
 * Adds one action, with a handler class and link, to the module that Atualizacao440 also targets,
 * placing it under a parent action with order 100. The populated AcaoDto goes to the inherited
 * inserirAcaoSeNaoExistir helper rather than to hand-written SQL. Every id is parsed with
 * UUID.fromString, so a malformed literal throws before the helper runs.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao422 extends AtualizacaoDeBancoBase {

    public Atualizacao422(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        final AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("0c0c73bd-789e-4071-a7c4-9f4e9c6b1478"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Consulta Agendada - GOV");
        acao.setOrdem(100);
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setClasse("br.com.seltebex.esocial.view.EsocialConsultaAgendadaXmlRest");
        acao.setLink("/consulta-agendada");
        // Unlike the other actions here, this one has somenteSeltebex set to true.
        acao.setSomenteSeltebex(true);

        inserirAcaoSeNaoExistir(acao);
    }
}
