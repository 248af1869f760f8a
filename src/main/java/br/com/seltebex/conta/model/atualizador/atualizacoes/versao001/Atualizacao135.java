/*
 * Inserts an ACAO entry with icon 'box-open' and ORDEM 20 under parent c39aabe9, beside the entry
 * from step 121 at ORDEM 10.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao135 extends AtualizacaoDeBancoBase {

    public Atualizacao135(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("76a65fed-ff7d-90eb-a8df-db3bcadc41a5"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("box-open");
        acao.setDescricao("Produtos");
        acao.setOrdem(20);
        acao.setIdAcaoPai(UUID.fromString("c39aabe9-3da1-8a9d-bc39-e3330323c008"));
        acao.setSomenteSeltebex(false);

        // Steps 136 to 142 make its id 76a65fed the IDACAOPAI of four existing rows, and those
        // steps rely on this row being added first.
        inserirAcaoSeNaoExistir(acao);
    }

}
