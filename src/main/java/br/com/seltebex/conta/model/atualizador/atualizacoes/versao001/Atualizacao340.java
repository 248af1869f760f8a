/*
 * Adds the Imagem action in the same module, as a child of the action whose order Atualizacao339
 * set to 70. It fills an AcaoDto and hands it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao340 extends AtualizacaoDeBancoBase {

    public Atualizacao340(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("b4345d5e-c6cc-4744-84ff-fd7efd815464"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        // No icone is set here, unlike the top-level actions of Atualizacao339, so the dto keeps
        // whatever default it has.
        acao.setDescricao("Imagem");
        acao.setOrdem(105);
        acao.setLink("/brasao");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoBrasaoRest");
        acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
