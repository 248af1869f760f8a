package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds the send-error history screen as a SomenteSeltebex action under the same parent as
 * Atualizacao450.
 */
public class Atualizacao451 extends AtualizacaoDeBancoBase {

    public Atualizacao451(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }


    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // Random id: the action gets a different id on every database this runs on.
        acao.setIdAcao(UUID.fromString(UUID.randomUUID().toString()));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Histórico Erro Envio");
        acao.setOrdem(800);
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setClasse("br.com.seltebex.esocial.view.EsocialHistoricoErroEnvioRest");
        acao.setLink("/historico-erro-envio");
        acao.setSomenteSeltebex(true);

        inserirAcaoSeNaoExistir(acao);
    }
}
