/*
 * Adds five top-level actions to one module, then renumbers three existing actions so they come
 * after the new ones. Each action is built as an AcaoDto, filled through its setters and handed to
 * inserirAcaoSeNaoExistir from AtualizacaoDeBancoBase. The renumbering is raw SQL sent through the
 * inherited executor. The inserts run before the updates, and the two steps touch different ids.
 */
package br.com.seltebex.conta.model.atualizador.atualizacoes.versao001;

import br.com.seltebex.conta.model.atualizador.core.atualizacao.AcaoDto;
import br.com.seltebex.conta.model.atualizador.core.atualizacao.AtualizacaoDeBancoBase;

import java.util.UUID;

public class Atualizacao339 extends AtualizacaoDeBancoBase {

    public Atualizacao339(Double versaoDaAtualizacao) {
        super(versaoDaAtualizacao);
    }

    @Override
    public void processar() {

        // The five new actions take orders 10, 30, 40, 50 and 60, leaving gaps. Atualizacao345
        // later places Mesa virtual at 25, between the first two.
        AcaoDto acaoAberturaProcesso = new AcaoDto();
        acaoAberturaProcesso.setIdAcao(UUID.fromString("918f357f-b050-41de-93c6-c38956eb5508"));
        // Every action in this file uses this module id, as do the actions of Atualizacao340, 345
        // and 350 to 354.
        acaoAberturaProcesso.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoAberturaProcesso.setIcone("pen-alt");
        acaoAberturaProcesso.setDescricao("Abertura de Processos");
        acaoAberturaProcesso.setOrdem(10);
        acaoAberturaProcesso.setLink("/abertura-processo");
        acaoAberturaProcesso.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAberturaProcessoRest");
        // A null parent makes this a top-level action, as with all five here. somenteSeltebex is
        // false for each of them too.
        acaoAberturaProcesso.setIdAcaoPai(null);
        acaoAberturaProcesso.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoAberturaProcesso);

        AcaoDto acaoPesquisaGeral = new AcaoDto();
        acaoPesquisaGeral.setIdAcao(UUID.fromString("c867d0f6-7845-49e6-aa5c-7a645895e90e"));
        acaoPesquisaGeral.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoPesquisaGeral.setIcone("scroll");
        acaoPesquisaGeral.setDescricao("Pesquisa Geral");
        acaoPesquisaGeral.setOrdem(30);
        acaoPesquisaGeral.setLink("/pesquisa-geral");
        acaoPesquisaGeral.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoPesquisaGeralRest");
        acaoPesquisaGeral.setIdAcaoPai(null);
        acaoPesquisaGeral.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoPesquisaGeral);

        AcaoDto acaoConsultaProcesso = new AcaoDto();
        acaoConsultaProcesso.setIdAcao(UUID.fromString("5e95963a-2519-4b7a-a63d-8bdc3518fc23"));
        acaoConsultaProcesso.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoConsultaProcesso.setIcone("scroll");
        acaoConsultaProcesso.setDescricao("Consulta de Processos");
        acaoConsultaProcesso.setOrdem(40);
        acaoConsultaProcesso.setLink("/consulta-processo");
        acaoConsultaProcesso.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoConsultaProcessoRest");
        acaoConsultaProcesso.setIdAcaoPai(null);
        acaoConsultaProcesso.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoConsultaProcesso);

        AcaoDto acaoConsultaAnexoAssinado = new AcaoDto();
        acaoConsultaAnexoAssinado.setIdAcao(UUID.fromString("fdc25dcc-0b2c-4b2c-ba2e-a18768d5264b"));
        acaoConsultaAnexoAssinado.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoConsultaAnexoAssinado.setIcone("paperclip");
        acaoConsultaAnexoAssinado.setDescricao("Consulta Anexo Assinado");
        acaoConsultaAnexoAssinado.setOrdem(50);
        acaoConsultaAnexoAssinado.setLink("/consulta-anexo-assinado");
        acaoConsultaAnexoAssinado.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoAnexoAssinadoRest");
        acaoConsultaAnexoAssinado.setIdAcaoPai(null);
        acaoConsultaAnexoAssinado.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoConsultaAnexoAssinado);

        AcaoDto acaoEsqueciProcesso = new AcaoDto();
        acaoEsqueciProcesso.setIdAcao(UUID.fromString("8e0e1489-223f-4829-a0b7-5de7be6d3026"));
        acaoEsqueciProcesso.setIdModulo(UUID.fromString("159c4053-c8d5-c5f0-2682-f5c1273362f9"));
        acaoEsqueciProcesso.setIcone("search");
        acaoEsqueciProcesso.setDescricao("Esqueci Número do Processo");
        acaoEsqueciProcesso.setOrdem(60);
        acaoEsqueciProcesso.setLink("/esqueci-processo");
        acaoEsqueciProcesso.setClasse("br.com.seltebex.tramitacaoprocesso.view.TramitacaoProcessoEsqueciProcessoRest");
        acaoEsqueciProcesso.setIdAcaoPai(null);
        acaoEsqueciProcesso.setSomenteSeltebex(false);
        inserirAcaoSeNaoExistir(acaoEsqueciProcesso);

        // Three UPDATE statements go into one buffer, separated by semicolons. They give three
        // existing actions orders 70, 80 and 90, all above the 60 of the last new action, and run
        // in a single executar call.
        StringBuilder sql = new StringBuilder();
        // This id is the parent of the Imagem action that Atualizacao340 adds.
        sql.append(" UPDATE ACAO SET ORDEM = 70 WHERE IDACAO = '83407058-0e60-e8ff-e629-bd677e8edc07'; ");
        sql.append(" UPDATE ACAO SET ORDEM = 80 WHERE IDACAO = 'b56bc231-0765-4132-d551-fce0b0b61bfe'; ");
        sql.append(" UPDATE ACAO SET ORDEM = 90 WHERE IDACAO = '52eaf540-c200-43ca-b083-2011fa450ae5'; ");
        // Each update matches on IDACAO only, so an id with no row changes nothing.
        executor.executar(sql);
    }
}
