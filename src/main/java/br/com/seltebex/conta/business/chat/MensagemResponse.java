package br.com.seltebex.conta.business.chat;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

/**
 * @description Modelo para mensagens de resposta simples.
 * ex.: Simples mensagem de insucesso ou sucesso de uma operação. 
*/
@Data
public class MensagemResponse {

    private ChatMensagemVO chatMensagem;
    /**
     * Pre-created so callers can add messages without a null check.
     */
    private EsMensagens esMensagens = new EsMensagens();

}
