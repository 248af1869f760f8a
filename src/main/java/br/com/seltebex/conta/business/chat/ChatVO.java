/*
 * Holds a chat's id and last update time from a ChatModel, with user and message lists for the
 * caller to fill.
 */
package br.com.seltebex.conta.business.chat;

import br.com.seltebex.conta.model.chat.ChatModel;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ChatVO {

    private UUID idChat;
    private Timestamp dataAtualizacao;
    private Integer countMensagensNaoLidas;
    /**
     * Both lists start empty so callers can add entries without null checks.
     * countMensagensNaoLidas is never set by the constructor.
     */
    private List<ChatUsuarioVO> usuarios = new ArrayList<>();
    private List<ChatMensagemVO> chatMensagens = new ArrayList<>();

    public ChatVO(ChatModel chat){
        this.idChat = chat.getIdChat();
        this.dataAtualizacao = chat.getDataAtualizacao();
    }
}
