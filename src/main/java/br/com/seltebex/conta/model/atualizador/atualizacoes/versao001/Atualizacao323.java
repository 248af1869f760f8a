/*
 * Adds the Trabalhador Com Vínculo contract action, linked to /contrato-com-vinculo, under the
 * Contrato action 9ffe830a-a45f-11ec-b909-0242ac120002 from Atualizacao322. An AcaoDto is passed
 * to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao323 extends AtualizacaoDeBancoBase
{
    public Atualizacao323(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        // Atualizacao316 deletes an ACAO row with this id, and the description repeats the one
        // Atualizacao319 uses under Cadastramento Inicial.
        acao.setIdAcao(UUID.fromString("677fd225-049b-489b-168b-962b9d7ff80f"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Trabalhador Com V\u00ednculo");
        acao.setOrdem(10);
        acao.setLink("/contrato-com-vinculo");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialContratoComVinculoRest");
        acao.setIdAcaoPai(UUID.fromString("9ffe830a-a45f-11ec-b909-0242ac120002"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
