/*
 * Inserts an ACAO entry with icon 'dolly' and ORDEM 10 under parent c39aabe9, with no link or
 * class set, in the same module as the entry from step 115.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao121 extends AtualizacaoDeBancoBase {

    public Atualizacao121(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("1fe57074-d466-bcda-9199-0e0ddff8447b"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("dolly");
        acao.setDescricao("Armazenamento");
        acao.setOrdem(10);
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        // Steps 125 to 133 set its id 1fe57074 as IDACAOPAI on five existing rows, and those steps
        // rely on this row having been added first.
        inserirAcaoSeNaoExistir(acao);
    }

}
