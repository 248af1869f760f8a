package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds the "Consulta de Estoque" action at ORDEM 10 under the Consultas action from
 * Atualizacao164, with a link path and a class name, through the inherited
 * inserirAcaoSeNaoExistir; no icon is set.
 */
public class Atualizacao165 extends AtualizacaoDeBancoBase {
    public Atualizacao165(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("b0e196ea-58e5-ed39-85b8-01cf932755e7"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Consulta de Estoque");
        acao.setOrdem(10);
        acao.setLink("/consulta-estoque");
        // The class is stored as a plain fully qualified name string; nothing in this method loads
        // it or checks that it exists.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaEstoqueRest");
        acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
