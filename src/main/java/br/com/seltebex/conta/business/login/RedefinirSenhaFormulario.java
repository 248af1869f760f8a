/*
 * Lombok @Data form holding a login, the current password, and a new password with its
 * confirmation, plus a message holder made for each instance.
 */
package br.com.seltebex.conta.business.login;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

@Data
public class RedefinirSenhaFormulario {

	private EsMensagens esMensagens = new EsMensagens();
	private String login;
	private String senhaAtual;
	private String senhaNova;
	private String senhaNovaConfirmacao;

}
