package br.com.seltebex.conta.business.licenca;

import br.com.seltebex.utils.front.paginacao.Pagina;

import lombok.Data;

/**
 * Paging, ordering and search input for the client list, plus the resulting page.
 */
@Data
public class ClienteFormularioListagem {
	
	private Integer numeroPaginaAtual;
	
	private Integer registrosPorPagina;
	
	private String ordenacao;
	
	private String busca;
	
	private Pagina<ClienteVO> paginaClientes;

}
