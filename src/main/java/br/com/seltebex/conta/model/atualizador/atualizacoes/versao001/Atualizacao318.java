/*
 * Adds the Cadastramento Inicial action under parent 00cec1c1-b323-e12b-d88f-87f423f69eb9 in
 * module 42909300-f4b9-8ac2-570a-9030bb1890cb, with no link or class set. The AcaoDto is then
 * handed to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao318 extends AtualizacaoDeBancoBase
{
    public Atualizacao318(Double versaoDaAtualizacao)
    {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar()
    {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("850d32cc-a45e-11ec-b909-0242ac120002"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Cadastramento Inicial");
        // Its id is the parent used by Atualizacao319 and 320, and ordem 200 sits before the 210
        // and 220 of its siblings from Atualizacao321 and 322.
        acao.setOrdem(200);
        acao.setIdAcaoPai(UUID.fromString("00cec1c1-b323-e12b-d88f-87f423f69eb9"));
        acao.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acao);
    }
}
