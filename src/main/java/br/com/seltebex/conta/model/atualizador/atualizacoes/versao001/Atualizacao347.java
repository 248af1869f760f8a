package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adds "Utilitários" with no link or class. Atualizacao348 and Atualizacao355 use its id as their
 * parent. SomenteSeltebex is true.
 */
public class Atualizacao347 extends AtualizacaoDeBancoBase {

    public Atualizacao347(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Utilitários");
        acao.setOrdem(60);
        acao.setIcone("wrench");
        acao.setSomenteSeltebex(true);
        inserirAcaoSeNaoExistir(acao);
    }
}
