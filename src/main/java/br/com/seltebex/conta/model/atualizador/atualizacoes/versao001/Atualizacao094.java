/*
 * Adds the 'Fornecedor' child under 'Cadastros' at ordem 80, filling an AcaoDto with route, class
 * and parent for the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao094 extends AtualizacaoDeBancoBase {
    public Atualizacao094(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("cbeea283-596b-8a73-270b-b106a7b2ec00"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Fornecedor");
        // Ordem 80 follows Pessoa at 70 and precedes Centro de custo at 90 in Atualizacao095.
        acao.setOrdem(80);
        acao.setLink("/fornecedor");
        // A plain string holding the class name; nothing here checks that the class exists.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoFornecedorRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
