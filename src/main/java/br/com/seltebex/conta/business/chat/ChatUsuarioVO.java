/*
 * Builds a user's chat presence from the user record and an optional chat configuration. A user
 * without a configuration, or one not connected, is reported as AUSENTE; otherwise the configured
 * status is shown.
 */
package br.com.seltebex.conta.business.chat;

import br.com.seltebex.conta.model.chat.ConfigChatUsuarioModel;
import br.com.seltebex.conta.model.chat.StatusChatUsuario;
import br.com.seltebex.conta.model.usuario.UsuarioModel;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ChatUsuarioVO {

    private UUID idChatUsuario;
    private UUID idUsuario;
    private String nome;
    private StatusChatUsuario status; 
    private String statusPersonalizado;

    public ChatUsuarioVO(UsuarioModel usuario, ConfigChatUsuarioModel configChatUsuario){
        this.idUsuario = usuario.getIdUsuario();
        this.nome      = usuario.getNome();
        // Without a configuration, idChatUsuario and statusPersonalizado stay null.
        if(configChatUsuario != null){
            this.idChatUsuario = configChatUsuario.getIdConfigChatUsuario();
            // A disconnected user shows AUSENTE whatever status is stored.
            this.status = configChatUsuario.getConectado() ? configChatUsuario.getStatus() : StatusChatUsuario.AUSENTE;
            this.statusPersonalizado = configChatUsuario.getStatusPersonalizado();
        }else{
            //Se chatConfigUsuario for null, considerar o usuario como offline
            this.status = StatusChatUsuario.AUSENTE;
        }
    }

}
