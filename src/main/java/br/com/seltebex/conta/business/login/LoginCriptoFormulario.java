package br.com.seltebex.conta.business.login;

import lombok.Data;

/**
 * Credenciais enviadas no login; login pode ser o e-mail, o CPF ou o apelido.
 */
@Data
public class LoginCriptoFormulario {

	private String login;
	private String senha;

}
