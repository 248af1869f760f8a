/*
 * Builds one action record from fixed ids, label, sort order, handler class and link, then hands
 * it to the inherited inserirAcaoSeNaoExistir when processar runs.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao441 extends AtualizacaoDeBancoBase {

    public Atualizacao441(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        // The ids are fixed literals, so every database that runs this update gets the same action
        // id, module and parent for this entry.
        acao.setIdAcao(UUID.fromString("aea52681-9893-45b2-b8a8-879635292283"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Histórico");
        acao.setOrdem(10);
        acao.setClasse("br.com.seltebex.esocial.view.EsocialLogHistoricoRest");
        acao.setIdAcaoPai(UUID.fromString("37149819-4d02-4152-a816-e2af7dc6023b"));
        acao.setLink("/log-historico");
        // Set to false, unlike the parameter screens added in Atualizacao450 to 452, which set it
        // to true.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
