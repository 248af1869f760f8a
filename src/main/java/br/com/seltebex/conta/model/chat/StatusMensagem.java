/*
 * Lists the three states a chat message can be in: pending send, received and read.
 */
package br.com.seltebex.conta.model.chat;

public enum StatusMensagem {

	PENDENTE_ENVIO,
	RECEBIDA,
	LIDA;
	
}
