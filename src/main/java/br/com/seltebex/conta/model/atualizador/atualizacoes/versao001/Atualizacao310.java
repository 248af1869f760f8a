/*
 * Adds the Modelo de Formulário action under parent 83407058-0e60-e8ff-e629-bd677e8edc07 in module
 * 159c4053-c8d5-c5f0-2682-f5c1273362f9. Only the AcaoDto fields set here are filled before the DTO
 * goes to the inherited inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao310 extends AtualizacaoDeBancoBase
{
    public Atualizacao310(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("0564ace4-a55d-11ec-b909-0242ac120002"));
        acao.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acao.setDescricao("Modelo de Formulário");
        // Ordem 90 is compared with the Links Processo Externo sibling from Atualizacao314, which
        // starts at 100 and is then moved to 75 by Atualizacao315, so that sibling ends with the
        // lower value.
        acao.setOrdem(90);
        acao.setLink("/modelo-formulario");
        acao.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoModeloFormularioRest");
        acao.setIdAcaoPai(UUID.fromString("83407058-0e60-e8ff-e629-bd677e8edc07"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);

    }

}
