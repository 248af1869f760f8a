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
	
	// Without it the listing would end in "ORDER BY null".
	private String ordenacao = "nome";
	
	private String busca;
	
	private Pagina<ClienteVO> paginaClientes;

}
