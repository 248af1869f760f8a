/*
 * Serves GET /carregarPainel publicly: Spring binds query parameters into a LoginFormulario,
 * LoginControlador.carregarTela fills it, and the returned form is serialized as the response.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.conta.business.login.LoginControlador;
import br.com.seltebex.conta.business.login.LoginFormulario;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaPainelRest {

	@AcessoPublico
	@GetMapping("/carregarPainel")
	public LoginFormulario carregarPainel(LoginFormulario formulario) {
		formulario = new LoginControlador().carregarTela(formulario);
		return formulario;
	}

}
