/*
 * Adds Executar Script(s) under the Utilitários group of the second module, by filling an AcaoDto
 * and passing it to inserirAcaoSeNaoExistir.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao355 extends AtualizacaoDeBancoBase {

    public Atualizacao355(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        // Second child of "Utilitários" from Atualizacao347, at order 80, after Atualizacao348's
        // 70. It is marked somenteSeltebex true, like the rest of that group.
        AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("56f02320-010c-4586-adfa-7d6879bb6bb1"));
        // This is the same module id as in Atualizacao346, 347 and 348.
        acao.setIdModulo(UUID.fromString("42909300-f4b9-8ac2-570a-9030bb1890cb"));
        acao.setDescricao("Executar Script(s)");
        acao.setOrdem(80);
        // The link and the class are separate strings, so /login-colaborador is stored as given
        // next to the EsocialSqlAdminRest class.
        acao.setLink("/login-colaborador");
        acao.setClasse("br.com.seltebex.esocial.view.EsocialSqlAdminRest");
        acao.setIdAcaoPai(UUID.fromString("4e146910-bf32-4f5b-90fa-4f1ff645955e"));
        acao.setSomenteSeltebex(true);
        inserirAcaoSeNaoExistir(acao);
    }
}
