/*
 * Pairs a user's id, name, login, CPF and nickname with a selected flag in a Lombok @Data bean.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.conta.model.usuario.UsuarioModel;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PapelUsuarioVO {

    private boolean selecionado;
    private UUID idUsuario;
    private String nome;
    private String login;
    private String cpf;
    private String apelido;

    /**
     * The user must not be null; selecionado is stored as given and is not derived from the user.
     */
    public PapelUsuarioVO(boolean selecionado, UsuarioModel usuario) {
        this.selecionado = selecionado;
        this.idUsuario = usuario.getIdUsuario();
        this.nome = usuario.getNome();
        this.login = usuario.getLogin();
        this.cpf = usuario.getCpf();
        this.apelido = usuario.getApelido();
    }
}
