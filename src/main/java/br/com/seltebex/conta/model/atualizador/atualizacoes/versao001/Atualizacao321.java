/*
 * Adds the Trabalhador action, linked to /trabalhador, under parent
 * 00cec1c1-b323-e12b-d88f-87f423f69eb9 in module 42909300-f4b9-8ac2-570a-9030bb1890cb. It fills an
 * AcaoDto and hands it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao321 extends AtualizacaoDeBancoBase
{
    public Atualizacao321(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        // Atualizacao316 deletes an ACAO row with this same id, and ordem 210 lies between the 200
        // of Atualizacao318 and the 220 of Atualizacao322.
        acao.setIdAcao(UUID.fromString("341a7724-dff1-3a62-f654-4d689c769f71"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Trabalhador");
        acao.setOrdem(210);
        acao.setLink("/trabalhador");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialTrabalhadorRest");
        acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
