/*
 * Adds the Links Processo Externo action under parent 83407058-0e60-e8ff-e629-bd677e8edc07, next
 * to the Modelo de Formulário action from Atualizacao310. It fills an AcaoDto and passes it to
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao314 extends AtualizacaoDeBancoBase
{
    public Atualizacao314(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("4a24198a-91a4-44fd-acbf-e31adde523d3"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Links Processo Externo");
        // This ordem of 100 is changed to 75 by Atualizacao315, which targets this same IDACAO, so
        // a change to the order has to be made in both places.
        acao.setOrdem(100);
        acao.setLink("/link-processo-externo");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLinkProcessoExternoRest");
        acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);

    }

}
