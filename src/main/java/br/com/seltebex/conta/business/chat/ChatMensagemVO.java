/*
 * Flat view of one chat message. It copies ids, the recipient's name, the creation time, the
 * status and the text out of a ChatMensagemModel and its linked chat and recipient. Lombok
 * generates the accessors, equals, hashCode and toString.
 */
package br.com.seltebex.conta.business.chat;

import br.com.seltebex.conta.model.chat.ChatMensagemModel;
import br.com.seltebex.conta.model.chat.StatusMensagem;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ChatMensagemVO {

    private UUID idChatMensagem;
    private UUID idChat;
    private UUID idRemetente; //idUsuarioCriador
    private String nomeRemetente;
    private UUID idDestinatario; //idUsuario
    private String nomeDestinatario;
    private Timestamp data; //dataCriacao
    private StatusMensagem status;
    private String mensagem;

    /**
     * The model's chat and recipient must be set, because both are dereferenced here.
     * nomeRemetente is not copied and stays null until its setter is called.
     */
    public ChatMensagemVO(ChatMensagemModel chatMensagem){
        this.idChatMensagem = chatMensagem.getIdChatMensagem();
        this.idChat         = chatMensagem.getChat().getIdChat();
        this.idRemetente    = chatMensagem.getIdUsuarioCriador();
        this.idDestinatario = chatMensagem.getDestinatario().getIdUsuario();
        this.nomeDestinatario = chatMensagem.getDestinatario().getNome();
        this.data           = chatMensagem.getDataCriacao();
        this.mensagem       = chatMensagem.getMensagem();
        this.status         = chatMensagem.getStatus();
    }
}
