/*
 * Lombok @Data form that pairs the user-list filter and paging inputs with the resulting Pagina of
 * UsuarioVO.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.utils.front.paginacao.Pagina;
import lombok.Data;

import java.util.UUID;

@Data
public class ContaUsuarioListagemFormulario {
  private UUID idClienteSelecionado;

  private UUID idSistema;

  private String filtroNomeUsuario;

  /**
   * Boxed Integer, so paging values the request leaves out stay null.
   */
  private Integer numeroPagina;

  private Integer quantidadePorPagina;

  private Pagina<UsuarioVO> paginaUsuario;
}
