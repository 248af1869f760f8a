/*
 * Adds the Trabalhador Sem Vínculo contract action, linked to /contrato-sem-vinculo, as the ordem
 * 20 sibling of the Atualizacao323 action under Contrato 9ffe830a-a45f-11ec-b909-0242ac120002. An
 * AcaoDto is passed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao324 extends AtualizacaoDeBancoBase
{
    public Atualizacao324(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("da139602-a56d-11ec-b909-0242ac120002"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        // The description and ordem are the same as those of the Atualizacao320 action, and only
        // the link, class and parent differ.
        acao.setDescricao("Trabalhador Sem V\u00ednculo");
        acao.setOrdem(20);
        acao.setLink("/contrato-sem-vinculo");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialContratoSemVinculoRest");
        acao.setIdAcaoPai(UUID.fromString("9ffe830a-a45f-11ec-b909-0242ac120002"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
