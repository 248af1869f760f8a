/*
 * Registers one more menu action, with fixed ids for itself, its module and its parent plus a link
 * and a class, by passing the filled AcaoDto to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao360 extends AtualizacaoDeBancoBase {
    public Atualizacao360(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("2a9eb808-7951-4209-aac7-22ed0f874b4c"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setLink("/importar-xml");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialImportadorXmlRest");
        acao.setDescricao("Importador de xml(s)");
        acao.setOrdem(90);
        // Unlike the other actions added in this series, this one is stored with the flag set to
        // true.
        acao.setSomenteSeltebex(true);
        inserirAcaoSeNaoExistir(acao);
    }
}
