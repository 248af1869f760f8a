/*
 * Adds the Permissão/papel x usuário action as a child of 9f1bda29-fd37-59e8-22a2-2672c912d89a in
 * module 159c4053-c8d5-c5f0-2682-f5c1273362f9. It is built as an AcaoDto and handed to the
 * inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao313 extends AtualizacaoDeBancoBase
{
    public Atualizacao313(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("c00e17d5-8836-4f70-aa15-69a99f097478"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Permiss\u00e3o/papel x usu\u00e1rio");
        acao.setOrdem(20);
        acao.setLink("/permissao-papel-usuario");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPermissaoPapelUsuarioRest");
        acao.setIdAcaoPai(UUID.fromString("9f1bda29-fd37-59e8-22a2-2672c912d89a"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }

}
