/*
 * Builds one AcaoDto for the Liberação Processo Externo action under parent
 * b56bc231-0765-4132-d551-fce0b0b61bfe in module 159c4053-c8d5-c5f0-2682-f5c1273362f9. It then
 * hands the DTO to the inherited inserirAcaoSeNaoExistir, which is the only step here that reaches
 * the database.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao305 extends AtualizacaoDeBancoBase
{
    public Atualizacao305(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("602aad98-ecfc-4f49-abf2-d6cfcc59f310"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Liberação Processo Externo");
        // Ordem 120 sits just below the 130 that Atualizacao309 gives its sibling under the same
        // parent.
        acao.setOrdem(120);
        acao.setLink("/liberacao-processo-externo");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoLiberacaoProcessoExternoRest");
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }

}
