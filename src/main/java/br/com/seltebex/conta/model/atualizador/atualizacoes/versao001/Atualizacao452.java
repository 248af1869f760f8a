package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Adds the "Ajustar Afastamento" screen as a SomenteSeltebex action under the same parent as
 * Atualizacao450, linked by a nested path.
 */
public class Atualizacao452 extends AtualizacaoDeBancoBase {

    public Atualizacao452(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }


    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        // The id is derived from the class and link, so it is the same on every run and in every database.
        acao.setIdAcao(UUID.nameUUIDFromBytes("br.com.seltebex.esocial.view.EsocialAfastamentoRest/afastamento/data-termino".getBytes(StandardCharsets.UTF_8)));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Ajustar Afastamento");
        acao.setOrdem(10);
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setClasse("br.com.seltebex.esocial.view.EsocialAfastamentoRest");
        acao.setLink("/afastamento/data-termino");
        acao.setSomenteSeltebex(true);

        inserirAcaoSeNaoExistir(acao);
    }
}
