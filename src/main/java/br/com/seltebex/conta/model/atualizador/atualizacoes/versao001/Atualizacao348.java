/*
 * Adds Exclusão de Pendências as a child of the Utilitários group that Atualizacao347 creates, in
 * the second module, marked somenteSeltebex true.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao348 extends AtualizacaoDeBancoBase {

    public Atualizacao348(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("98bae172-7298-4cb3-a38e-a2942dedddfa"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        // This is the id Atualizacao347 gives Utilitários, so this action sits under that group.
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setLink("/exclusao-pendencias");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialExclusaoPendenciasRest");
        acao.setDescricao("Exclusão de Pendências");
        // Order 70 puts it before Executar Script(s), which Atualizacao355 adds at 80 under the
        // same parent.
        acao.setOrdem(70);
        acao.setSomenteSeltebex(true);
        inserirAcaoSeNaoExistir(acao);
    }
}
