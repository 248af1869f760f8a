/*
 * Adds the Trabalhador Com Vínculo action, linked to /cadastramento/com-vinculo, under parent
 * 850d32cc-a45e-11ec-b909-0242ac120002, which Atualizacao318 inserts. A filled AcaoDto is passed
 * to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao319 extends AtualizacaoDeBancoBase
{
    public Atualizacao319(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("c57075f6-a56a-11ec-b909-0242ac120002"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        // Atualizacao323 uses the same description under a different parent, so the link and the
        // parent, not the text, tell the two apart.
        acao.setDescricao("Trabalhador Com V\u00ednculo");
        acao.setOrdem(10);
        acao.setLink("/cadastramento/com-vinculo");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialCadastroInicialTrabalhadorComVinculoRest");
        acao.setIdAcaoPai(UUID.fromString("850d32cc-a45e-11ec-b909-0242ac120002"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
