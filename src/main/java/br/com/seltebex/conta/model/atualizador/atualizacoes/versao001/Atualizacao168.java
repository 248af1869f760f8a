package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds "Consulta de Consumo" at ORDEM 40, the highest of the four Consultas children from
 * Atualizacao165 to Atualizacao168 (10, 20, 30, 40), with its own link and class.
 */
public class Atualizacao168 extends AtualizacaoDeBancoBase {
    public Atualizacao168(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("1ae6ebe6-f6d6-d250-6213-6e56ed4f607c"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Consulta de Consumo");
        acao.setOrdem(40);
        acao.setLink("/consulta-consumo");
        // The class is kept only as a name string here, paired with the /consulta-consumo link on
        // the line above, as in the other three children.
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaConsumoRest");
        acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
