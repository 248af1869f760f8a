/*
 * Adds the Apensamento de Processos action under parent b56bc231-0765-4132-d551-fce0b0b61bfe in
 * module 159c4053-c8d5-c5f0-2682-f5c1273362f9. It fills an AcaoDto and passes it to the inherited
 * inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao309 extends AtualizacaoDeBancoBase
{
    public Atualizacao309(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("17f17de5-0d4f-471c-b5ba-d4b3ca4108d4"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Apensamento de Processos");
        // Ordem 130 places it after the 120 of the action that Atualizacao305 adds under the same
        // parent.
        acao.setOrdem(130);
        acao.setLink("/apensamento-processo");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoApensamentoProcessoRest");
        acao.setIdAcaoPai(UUID.fromString("b56bc231-0765-4132-d551-fce0b0b61bfe"));
        // SomenteSeltebex is false here, as it is in every other action added in this series.
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }

}
