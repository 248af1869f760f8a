/*
 * Adds a Logs action under a parent action in the module Atualizacao422 also uses, setting no
 * handler class or link, and passes the populated AcaoDto to the inherited inserirAcaoSeNaoExistir
 * helper.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao440 extends AtualizacaoDeBancoBase {

    public Atualizacao440(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }
    
    @Override
    public void processar(){
        final AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("37149819-4d02-4152-a816-e2af7dc6023b"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Logs");
        acao.setOrdem(30);
        acao.setIdAcaoPai(UUID.fromString("bcefaeb0-f418-08da-88a2-f03ddf47a6fb"));
        // The flag is set to false here, as in most actions in this set, while Atualizacao422 sets
        // it to true.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
