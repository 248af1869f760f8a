/*
 * Lombok @Data value object for a user, built empty, from a UsuarioModel, or from just an id and a
 * name.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.conta.model.usuario.UsuarioModel;
import lombok.Data;

import java.util.List;
import java.util.UUID;

@Data
public class UsuarioVO {

  private UUID idUsuario;
  private String nome;
  private String login;
  private String cpf;
  private String apelido;
  private String bloqueado;
  private List<String> sistemas;

  /**
   * Copies the identity and status fields from the model; sistemas is set by none of the
   * constructors and stays null until a setter fills it.
   */
  public UsuarioVO(UsuarioModel usuario) {
    this.idUsuario = usuario.getIdUsuario();
    this.nome = usuario.getNome();
    this.login = usuario.getLogin();
    this.cpf = usuario.getCpf();
    this.apelido = usuario.getApelido();
    this.bloqueado = usuario.getBloqueado();
  }

  public UsuarioVO() {}

  public UsuarioVO(UUID idUsuario, String nome) {
    this.idUsuario = idUsuario;
    this.nome = nome;
  }

}
