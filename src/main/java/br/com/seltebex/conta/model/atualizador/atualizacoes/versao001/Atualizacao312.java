/*
 * Adds a Pessoa action with link /pessoa as a child of 9f1bda29-fd37-59e8-22a2-2672c912d89a, the
 * row that Atualizacao311 renames to Pessoas and strips of its link and class. The filled AcaoDto
 * is passed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao312 extends AtualizacaoDeBancoBase
{
    public Atualizacao312(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("93f4e0fe-6a59-4528-a335-bccaceda5c13"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Pessoa");
        // Ordem 10 keeps it before the 20 of its sibling from Atualizacao313.
        acao.setOrdem(10);
        acao.setLink("/pessoa");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPessoaRest");
        acao.setIdAcaoPai(UUID.fromString("9f1bda29-fd37-59e8-22a2-2672c912d89a"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }

}
