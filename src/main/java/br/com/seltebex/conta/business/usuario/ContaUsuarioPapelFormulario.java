/*
 * Lombok @Data form for listing a selected user's roles, carrying client, system and role-name
 * filters, paging inputs and the resulting Pagina of PapelVO.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.conta.business.papel.PapelVO;
import br.com.seltebex.utils.front.paginacao.Pagina;
import lombok.Data;

import java.util.UUID;

@Data
public class ContaUsuarioPapelFormulario {
  private UUID idUsuarioSelecionado;
  private UUID idCliente;
  private UUID idSistema;
  private String nomePapel;
  private Integer numeroPaginaAtual;
  private Integer registrosPorPagina;
  private Pagina<PapelVO> papeis;
}
