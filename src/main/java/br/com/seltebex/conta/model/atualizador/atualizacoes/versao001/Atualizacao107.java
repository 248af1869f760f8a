/*
 * Registers the page for returns to suppliers as an access action in the almoxarifado module,
 * under the movements group of Atualizacao102.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

/**
 * Adiciona ação de acesso à página de devolução para fornecedor
 */
public class Atualizacao107 extends AtualizacaoDeBancoBase {

    public Atualizacao107(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        AcaoDto acao = new AcaoDto();

        acao.setIdAcao(UUID.fromString("6e74fbc1-833d-127f-c0aa-2f4040b547e9"));
        acao.setIdModulo(UUID.fromString("6d552453-67ef-5b52-ded3-d7b3c153ba0b"));
        acao.setDescricao("Devolução para Fornecedor");
        // Ordem 50 continues the movement sequence after the deposit return page at 40; inventory
        // takes 60.
        acao.setOrdem(50);
        // Link and class are set as separate plain strings; this method does not derive one from
        // the other.
        acao.setLink("/devolucao-fornecedor");
        acao.setClasse("br.com.seltebex.almoxarifado.view.AlmoxarifadoDevolucaoFornecedorRest");
        acao.setIdAcaoPai(UUID.fromString("a0f0b845-3135-a713-2123-32072a19d566"));
        acao.setSomenteSeltebex(false);

        inserirAcaoSeNaoExistir(acao);
    }
}
