/*
 * Adds 'Classificações de produtos' as the second child of the 'Cadastros' action, filling route,
 * class and parent on an AcaoDto before calling the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao088 extends AtualizacaoDeBancoBase {
    public Atualizacao088(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("df6fc3a6-ab6d-72ce-bc8d-d63102594f26"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Classificações de produtos");
        // Ordem 20 follows the 10 of Unidades in Atualizacao087; the gap of 10 leaves room to
        // place a new entry between them.
        acao.setOrdem(20);
        acao.setLink("/classificacao");
        // The class name is stored as a plain string, so renaming that class elsewhere does not
        // update this value.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoClassificacaoRest");
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
