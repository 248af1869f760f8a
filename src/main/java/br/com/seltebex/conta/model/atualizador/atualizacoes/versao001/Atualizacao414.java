/*
 * Builds one ACAO entry as an AcaoDto, filling id, module, parent, description, order, handler
 * class and link, and hands it to the inherited inserirAcaoSeNaoExistir helper instead of writing
 * SQL directly.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao414 extends AtualizacaoDeBancoBase {

    public Atualizacao414(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();
        // UUID.fromString throws IllegalArgumentException on a malformed literal, so a typo in any
        // id here aborts the update before the helper is reached.
        acao.setIdAcao(UUID.fromString("5e7cc8e7-c897-466e-a82f-24c7a85e7d08"));
        acao.setIdModulo(UUID.fromString("e0bcc355-767c-4fbb-9973-b883ca265147"));
        acao.setDescricao("Dispensação de Paciente");
        acao.setOrdem(120);
        acao.setIdAcaoPai(UUID.fromString("9d6a1c8a-f089-4972-a8cb-b6dfae61026b"));
        acao.setClasse("br.com.seltebex.almoxsaude.view.AlmoxSaudeDispensacaoPacienteRest");
        acao.setLink("/dispensacao-paciente");
        // The somenteSeltebex flag stays false, so it does not restrict this action.
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
