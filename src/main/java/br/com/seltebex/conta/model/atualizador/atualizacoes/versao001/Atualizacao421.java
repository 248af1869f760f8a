/*
 * Registers one configuration action in the module whose actions Atualizacao419 removes, placing
 * it under a parent action and pointing it at a handler class and link, then passes the populated
 * AcaoDto to the inherited inserirAcaoSeNaoExistir helper.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao421 extends AtualizacaoDeBancoBase {

    public Atualizacao421(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        // final only stops reassignment of the variable; the setters below still change the DTO's
        // fields.
        final AcaoDto acao = new AcaoDto();
        acao.setIdAcao(UUID.fromString("9ce02cc3-5a85-416e-b528-e76a84ea44d7"));
        acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
        acao.setDescricao("Integração com Prontuário");
        acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeConfiguracaoIntegracaoProntuarioRest");
        acao.setOrdem(50);
        acao.setIdAcaoPai(UUID.fromString("cbe338bc-32dc-4162-961e-a6e8821bb842"));
        acao.setLink("/configuracao-integracao-prontuario");
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
