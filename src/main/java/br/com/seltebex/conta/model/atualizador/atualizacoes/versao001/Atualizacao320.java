/*
 * Adds the Trabalhador Sem Vínculo action, linked to /cadastramento/sem-vinculo, as the ordem 20
 * sibling of the Atualizacao319 action under parent 850d32cc-a45e-11ec-b909-0242ac120002. A filled
 * AcaoDto is passed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao320 extends AtualizacaoDeBancoBase
{
    public Atualizacao320(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        // This id is one of the ten ACAO rows that Atualizacao316 deletes, so this step inserts a
        // row with that id again, carrying the fields set here.
        acao.setIdAcao(UUID.fromString("3c882ec5-b255-6423-29a8-11416c19a814"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Trabalhador Sem V\u00ednculo");
        acao.setOrdem(20);
        acao.setLink("/cadastramento/sem-vinculo");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialCadastroInicialTrabalhadorSemVinculoRest");
        acao.setIdAcaoPai(UUID.fromString("850d32cc-a45e-11ec-b909-0242ac120002"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
