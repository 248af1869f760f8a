/*
 * Lombok @Data form for editing one user; it starts with an empty UsuarioVO instead of null,
 * alongside its messages.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

@Data
public class ContaUsuarioFormulario {
  private UsuarioVO usuario = new UsuarioVO();

  private EsMensagens esMensagens;
}
