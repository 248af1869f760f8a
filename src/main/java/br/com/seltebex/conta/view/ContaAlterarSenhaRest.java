/*
 * Exposes two POST endpoints for a logged-in user to change a password or to validate a change.
 * Each is handled by a new ContaAlterarSenhaControlador built on the injected session, which
 * returns the same form type it receives.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.senha.alterar.ContaAlterarSenhaControlador;
import br.com.seltebex.conta.business.senha.alterar.ContaAlterarSenhaFormulario;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaAlterarSenhaRest {

	@Autowired
	private ContaSessaoJwt sessaoJwt;

	/**
	 * Both routes require only the LOGADO level, the same level ContaChatRest uses.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/alterarSenha")
	public ContaAlterarSenhaFormulario alterarSenha(@RequestBody ContaAlterarSenhaFormulario formulario) {
		return new ContaAlterarSenhaControlador(sessaoJwt).alterarSenha(formulario);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/validarAlterarSenha")
	public ContaAlterarSenhaFormulario validarAlterarSenha(@RequestBody ContaAlterarSenhaFormulario formulario) {
		return new ContaAlterarSenhaControlador(sessaoJwt).validarAlterarSenha(formulario);
	}
}
