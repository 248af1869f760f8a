/*
 * Adds the Contrato action under parent 00cec1c1-b323-e12b-d88f-87f423f69eb9 with no link or class
 * set, then hands the AcaoDto to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao322 extends AtualizacaoDeBancoBase
{
    public Atualizacao322(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        // This id is the parent of the actions from Atualizacao323 and 324, and ordem 220 is the
        // highest of the three siblings under 00cec1c1.
        acao.setIdAcao(UUID.fromString("9ffe830a-a45f-11ec-b909-0242ac120002"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Contrato");
        acao.setOrdem(220);
        acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
