package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Builds a "Consultas" action with order 35, icon and no parent set, then passes it to the
 * inherited inserirAcaoSeNaoExistir; Atualizacao165 through Atualizacao168 attach their actions to
 * its id.
 */
public class Atualizacao164 extends AtualizacaoDeBancoBase {
    public Atualizacao164(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setIcone("clipboard-list");
        acao.setDescricao("Consultas");
        // 35 falls between the 30 and 40 given to Fornecedores and Extras, which share this
        // IdModulo.
        acao.setOrdem(35);
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
