/*
 * Adds the 'Pessoa' child under 'Cadastros' at ordem 70, with its route and class, passing the
 * filled AcaoDto to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao093 extends AtualizacaoDeBancoBase {
    public Atualizacao093(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("b1439bee-63af-1275-d764-15ad7d321c8a"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Pessoa");
        // Ordem 70 sits between Produto at 60 and Fornecedor at 80 among the Cadastros children.
        acao.setOrdem(70);
        acao.setLink("/pessoa");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoPessoaRest");
        // Reuses the Cadastros parent id, like the other child steps, so it must change in step
        // with Atualizacao086.
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
