/*
 * Mutable form carrying a papel id, paging and filter inputs and a result page of PapelUsuarioVO;
 * Lombok generates getters, setters, equals, hashCode and toString from all its fields.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ContaPapelUsuarioFormulario {
  private UUID idPapel;
  private Integer numeroPagina;
  private Integer quantidadePorPagina;
  private String filtroNomeUsuario;
  private String nomePapel;
  private Boolean somenteUsuariosDoSistameDoPapel;
  private Pagina<PapelUsuarioVO> paginaUsuario;
}
