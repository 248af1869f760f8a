/*
 * Adds the 'Derivação/Componente' child action under 'Cadastros' at ordem 40, filling an AcaoDto
 * and handing it to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao090 extends AtualizacaoDeBancoBase {
    public Atualizacao090(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("6b04da08-be03-6860-2e60-34cd0ef41ed4"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        // The slash belongs only to the description text; the route set below joins the same two
        // words with a hyphen.
        acao.setDescricao("Derivação/Componente");
        acao.setOrdem(40);
        acao.setLink("/derivacao-componente");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDerivacaoComponenteRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        // The flag is set to false explicitly here, as in every action step shown, instead of
        // being left to the DTO's default.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
