/*
 * Handles login, logoff, session recovery and password-reset flows at root-level paths. Every
 * handler is public and delegates to a newly built LoginControlador, except session recovery,
 * which uses the static SessoesPorUsuarioControlador. The injected response is passed to the login
 * controller, and the injected JWT session is used by logoff and session recovery.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.conta.business.login.LoginControlador;
import br.com.seltebex.conta.business.login.LoginCriptoFormulario;
import br.com.seltebex.conta.business.login.LoginFormulario;
import br.com.seltebex.conta.business.login.LoginRespostaJson;
import br.com.seltebex.conta.business.login.RedefinirSenhaFormulario;
import br.com.seltebex.conta.business.login.SessoesPorUsuarioControlador;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import jakarta.servlet.http.HttpServletResponse;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaLoginRest {

	@Autowired
	private HttpServletResponse response;

	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@AcessoPublico
	@PutMapping({ "/validarLogin", "/validarLogin/{idCliente}/{idSistema}" })
	public LoginRespostaJson validarLogin(@RequestBody LoginCriptoFormulario formulario,
			@PathVariable(value = "idCliente", required = false) UUID idCliente, @PathVariable(value = "idSistema", required = false) UUID idSistema, @RequestHeader(value = "login-unificado", required = false) String loginUnificado) {
		return new LoginControlador().validarLogin(formulario, response, idCliente, idSistema, loginUnificado);
	}
	
	@AcessoPublico
	@RequestMapping("/logOff")
	public void logOff() {
		new LoginControlador().logOff(sessaoJwt);
	}

	// Pública para a chave aleatória do login unificado; pelo idUsuario, só o próprio usuário recebe a sessão.
	@AcessoPublico
	@GetMapping("/sessaoJwt/{id}")
	public LoginRespostaJson recuperarSessaoJwt(@PathVariable("id") UUID idUsuario) {
		LoginRespostaJson sessao = SessoesPorUsuarioControlador.recuperarSessaoJwt(idUsuario);
		// A stored session for the requested user is withheld when the caller's JWT user differs:
		// a request for id A that finds session A returns it to a caller logged in as A, while a
		// caller logged in as B gets null.
		if (sessao != null && idUsuario.equals(sessao.getIdUsuario()) && !idUsuario.equals(sessaoJwt.getIdUsuario())) {
			return null;
		}
		return sessao;
	}
	
	@AcessoPublico
	@GetMapping("/esqueceu-senha")
	public LoginRespostaJson esqueceuSenha(LoginFormulario formulario) {
		return new LoginControlador().esqueceuSenha(formulario);
	}
	
	@AcessoPublico
	@GetMapping("/zerar-senha/{idUsuario}/{id}")
	public LoginRespostaJson resetarSenha(@PathVariable("idUsuario") UUID idUsuario, @PathVariable("id") String idSenha) {
		return new LoginControlador().resetarSenha(idUsuario, idSenha);
	}

	@AcessoPublico
	@PostMapping({ "/redefinirSenha", "/redefinirSenha/{idCliente}/{idSistema}" })
	public RedefinirSenhaFormulario validarLogin(@RequestBody RedefinirSenhaFormulario formulario,
			@PathVariable(value = "idCliente", required = false) UUID idCliente, @PathVariable(value = "idSistema", required = false) UUID idSistema) {
		return new LoginControlador().redefinirSenha(formulario, idCliente,
				idSistema);
	}
	
	@AcessoPublico
	@GetMapping("/validar-servidor-ativo/{idCliente}/{idSistema}/{cpf}")
	public Boolean validarPessoaUsuarioServidorComoPessoaPublicaAtiva(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("cpf") String cpf) {
		// The CPF is taken from the path as text and passed on unchanged.
		return new LoginControlador().validarPessoaUsuarioServidorComoPessoaPublicaAtiva(idCliente, idSistema, cpf);
	}
	
	@AcessoPublico
	@GetMapping("/validar-senha-expirada/{idCliente}/{idSistema}/{cpf}")
	public Boolean validarSenhaUsuarioExpirada(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("cpf") String cpf) {
		// Same path shape as the check above; it answers whether the user's password has expired.
		return new LoginControlador().validarSenhaUsuarioExpirada(idCliente, idSistema, cpf);
	}
}
