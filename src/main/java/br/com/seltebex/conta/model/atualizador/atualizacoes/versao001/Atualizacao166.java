package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds "Consulta de Entrada" at ORDEM 20 under the Consultas action from Atualizacao164, with the
 * same DTO shape as Atualizacao165 but its own id, link and class name.
 */
public class Atualizacao166 extends AtualizacaoDeBancoBase {
    public Atualizacao166(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("10e3c434-fcb8-dcd0-88c5-27feb34b54f4"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Consulta de Entrada");
        acao.setOrdem(20);
        // Link and class follow the pairing used in Atualizacao165: a /consulta-... path with a
        // matching AlmoxarifadoConsulta...Rest class.
        acao.setLink("/consulta-entrada");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoConsultaEntradaRest");
        acao.setIdAcaoPai(UUID.fromString("f9c23cfc-0106-797e-81d9-3d5d820f007f"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
