package br.com.seltebex.conta.business.login;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.UUID;

import lombok.Data;

/**
 * Resposta do login, guardada também como a sessão do usuário.
 */
@Data
public class LoginRespostaJson {

	private String tokenJwt;
	private UUID idUsuario;
	private String nome;
	// Preenchida somente com o cabeçalho login-unificado; com ela outro sistema busca o token em /sessaoJwt/{id}
	private UUID chaveAleatoria;
	private Boolean senhaExpirada;
	private EsMensagens esMensagens = new EsMensagens();

}
