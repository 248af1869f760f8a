/*
 * Adds the Periódicos action to a second module, 42909300-f4b9-8ac2-570a-9030bb1890cb, which
 * Atualizacao347, 348 and 355 also use. The action is marked somenteSeltebex true.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao346 extends AtualizacaoDeBancoBase {

    public Atualizacao346(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("fbe548c3-d1ed-4a6c-9ab2-795f2c867166"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Periódicos");
        acao.setOrdem(50);
        acao.setLink("/periodico");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialPeriodicoRest");
        acao.setIcone("hourglass-half");
        acao.setSomenteSeltebex(true);
        // idAcaoPai is not set here, so the parent is whatever AcaoDto holds by default.
        // Atualizacao339, by contrast, passes null explicitly.
        inserirAcaoSeNaoExistir(acao);
    }
}
