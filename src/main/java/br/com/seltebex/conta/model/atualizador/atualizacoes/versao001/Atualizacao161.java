package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Describes an "Extras" action with icon and order 40 in an AcaoDto and passes it to the inherited
 * inserirAcaoSeNaoExistir; Atualizacao162 and Atualizacao163 then move two rows under this
 * action's id.
 */
public class Atualizacao161 extends AtualizacaoDeBancoBase {
    public Atualizacao161(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("1b3c717c-6337-dee7-6a5b-331ad97da351"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("clipboard");
        acao.setDescricao("Extras");
        acao.setOrdem(40);
        // Unlike Atualizacao148, no IdAcaoPai is set here, so this method gives the DTO no parent.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
