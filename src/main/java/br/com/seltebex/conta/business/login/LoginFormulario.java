package br.com.seltebex.conta.business.login;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.UUID;

import lombok.Data;

/**
 * Formulário da tela de login (painel) e do esqueci minha senha.
 */
@Data
public class LoginFormulario {

	private String login;
	private UUID idCliente;
	private UUID idSistema;
	private String nomeCliente;
	private String nomeSistema;
	private EsMensagens esMensagens = new EsMensagens();

}
