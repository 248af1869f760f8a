/*
 * Exposes user-administration endpoints at the root path: listing users, resetting a password,
 * creating a user, and a public route that creates a citizen user for a client. Each handler
 * creates a new AdministracaoUsuarioControlador and passes the injected session as a method
 * argument, not through the constructor.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.usuario.AdministracaoUsuarioControlador;
import br.com.seltebex.conta.business.usuario.AdministracaoUsuarioCriarFormulario;
import br.com.seltebex.conta.business.usuario.UsuarioVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaAdministracaoUsuarioRest {
	
	@Autowired
	private ContaSessaoJwt sessaoJwt;

	/**
	 * No level is given, so the annotation's default applies. filtro has no annotation, so Spring
	 * binds it from the query parameter of that name and passes null when it is absent.
	 */
	@RequerPermissao
	@GetMapping(value = "/listarUsuarios")
	public List<UsuarioVO> listarUsuarios(String filtro) {
		return new AdministracaoUsuarioControlador().listarUsuarios(sessaoJwt, filtro);
	}
	
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@PostMapping(value = "/resetarSenhaUsuario")
	public EsMensagens resetarSenhaUsuario(@RequestBody String idUsuario) {
		return new AdministracaoUsuarioControlador().resetarSenhaUsuario(idUsuario, sessaoJwt);
	}
	
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@PostMapping(value = "/criarUsuario")
	public AdministracaoUsuarioCriarFormulario criarUsuario(@RequestBody AdministracaoUsuarioCriarFormulario formulario) {
		return new AdministracaoUsuarioControlador().criarUsuario(formulario, sessaoJwt);
	}
	
	/**
	 * Marked AcessoPublico instead of RequerPermissao. The client id comes from the path and goes
	 * to the controller along with the form and the session.
	 */
	@AcessoPublico
	@PostMapping(value = "/criar-usuario-cidadao-eprocessos/{idCliente}")
	public AdministracaoUsuarioCriarFormulario criarUsuarioCidadaoEProcessos(
			@PathVariable("idCliente") UUID idCliente,
			@RequestBody AdministracaoUsuarioCriarFormulario formulario) {
		return new AdministracaoUsuarioControlador().criarCidadaoEProcessos(formulario, sessaoJwt, idCliente);
	}
}
