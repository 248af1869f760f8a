/*
 * Adds the 'Ocorrência de produto' child under 'Cadastros' at ordem 50 through an AcaoDto passed
 * to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao091 extends AtualizacaoDeBancoBase {
    public Atualizacao091(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("e051cd1f-789b-d0cc-cce0-1eb4205d9871"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Ocorrência de produto");
        acao.setOrdem(50);
        acao.setLink("/ocorrencia-produto");
        // Unlike the link, the class name leaves out the word for product, so neither value can be
        // derived from the other.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoOcorrenciaRest");
        // The shared parent id from Atualizacao086 keeps this entry grouped with its sibling
        // actions.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
