package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Adds the system parameters screen as a SomenteSeltebex action under the fixed parent shared
 * with Atualizacao451 and Atualizacao452.
 */
public class Atualizacao450 extends AtualizacaoDeBancoBase {

    public Atualizacao450(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // Id derived from the screen class: the action gets the same id on every run and database.
        acao.setIdAcao(UUID.nameUUIDFromBytes("br.com.seltebex.esocial.view.EsocialPartametrosSistemaRest".getBytes(StandardCharsets.UTF_8)));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Parâmetros do Sistema");
        acao.setOrdem(900);
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setClasse("br.com.seltebex.esocial.view.EsocialPartametrosSistemaRest");
        acao.setLink("/parametros-sistema");
        acao.setSomenteSeltebex(true);

        inserirAcaoSeNaoExistir(acao);
    }
}
