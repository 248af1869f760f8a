/*
 * Holds the state of the administrative listing of access requests: a message container, the
 * requested page number and page size, the page of results and the status filter options. Lombok's
 * @Data generates the accessors the view uses. carregarDefault must be called to fill the filter
 * options before they are shown.
 */
package br.com.seltebex.conta.business.solicitacao.admin;

import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoVO;
import br.com.seltebex.conta.model.usuario.SituacaoSolicitacao;
import br.com.seltebex.utils.front.ItemParaSeletor;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class AdministracaoSolicitacaoAcessoFormularioListagem {
    
    private EsMensagens esMensagens = new EsMensagens();
    private Integer paginaAtual;
    private Integer quantidadePorPagina;

    private List<ItemParaSeletor> parametroSituacoes;


    private Pagina<SolicitacaoAcessoVO> paginaSolicitacoes;

    

    /**
     * Rebuilds the filter list with one selector item per status option. Only the option whose
     * value equals the name of AVALIACAO_PENDENTE is marked selected, so pending requests are the
     * default filter.
     */
    public void carregarDefault(){
        parametroSituacoes = new ArrayList<ItemParaSeletor>();
        for(OpcaoParaSelect opcao : SituacaoSolicitacao.getOpcoes()){
            parametroSituacoes.add( new ItemParaSeletor(opcao.getValor(), opcao.getTexto(), SituacaoSolicitacao.AVALIACAO_PENDENTE.name().equals(opcao.getValor())));
        }
    }
}
