package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds "Consulta de Saída" at ORDEM 30 under the Consultas action from Atualizacao164, giving its
 * own id, link path and class name, through the inherited inserirAcaoSeNaoExistir.
 */
public class Atualizacao167 extends AtualizacaoDeBancoBase {
    public Atualizacao167(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("854b63d1-f24f-90c2-aa90-73648f95d385"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Consulta de Saída");
        acao.setOrdem(30);
        acao.setLink("/consulta-saida");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaSaidaRest");
        // IdAcaoPai must match the id set in Atualizacao164 exactly, or this action is not placed
        // under Consultas; a malformed literal makes UUID.fromString throw first.
        acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
