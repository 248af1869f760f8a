/*
 * Exposes the account service's permission, menu and licence REST endpoints, and each one hands
 * its work to a new PermissaoControlador. Endpoints marked RequerPermissao LOGADO run only after
 * ContaPermissaoInterceptor has checked the JWT session and the user's active session.
 * AcessoPublico endpoints skip those checks. The request-scoped ContaSessaoJwt injected here is
 * the same per-request instance the interceptor checked, so user data comes from the token and not
 * from the request body. Menu and licence results are turned into JSON with Gson, so only fields
 * marked Expose reach the client.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.autorizacao.util.permissao.VerificarPermissaoFormulario;
import br.com.seltebex.conta.business.permissao.PermissaoControlador;
import br.com.seltebex.conta.business.permissao.menu.MenuVO;
import br.com.seltebex.conta.business.permissao.sistema.SistemaVO;
import br.com.seltebex.conta.business.permissao.usuariosistemacliente.GravarSelecaoPapelUsuarioPadraoFormilario;
import br.com.seltebex.conta.business.permissao.usuariosistemacliente.SistemaClienteVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaValidacaoPapelRest {

	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping(path = "/verificarPermissao")
	public VerificarPermissaoFormulario verificarPermissao(@RequestBody VerificarPermissaoFormulario formulario) {
		// The user id is always overwritten from the session token, so any idUsuario sent in the
		// body is ignored and the check runs for the logged-in user.
		formulario.setIdUsuario(sessaoJwt.getIdUsuario().toString());
		return new PermissaoControlador().podeInvocarAcao(formulario);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/listarSistemaClientePermitidos")
	public List<SistemaClienteVO> listarPapeis() {
		return new PermissaoControlador().listarSistemaCliente(sessaoJwt);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping(path = "/gravarPapelSistemaClientePadrao")
	public EsMensagens gravarPapelSistemaClientePadrao(@RequestBody GravarSelecaoPapelUsuarioPadraoFormilario formulario) {
		// Only the selected role id is taken from the form; the user comes from the session.
		return new PermissaoControlador().gravarPapelSistemaClientePadrao(sessaoJwt, formulario.getIdPapelSelecionado());
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/listarSistemas")
	public List<SistemaVO> listarSistemas(@RequestHeader(value = "idNoSca", required = false) Integer idNoSca) {
		return new PermissaoControlador().listarSistemas(sessaoJwt, idNoSca);
	}

	@AcessoPublico
	@GetMapping(value = "/listarSistemasSemLogin")
	public List<SistemaVO> listarSistemasSemLogin() {
		// The session is still passed here even though the interceptor did not validate it for
		// this AcessoPublico endpoint.
		return new PermissaoControlador().listarSistemas(sessaoJwt, null);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/obterMenuPorSistema")
	public String obterMenuPorSistema(String idSistema) {
		List<MenuVO> menus = new PermissaoControlador().obterMenuPorSistema(idSistema, sessaoJwt);

		// A new Gson is built on each call, and excludeFieldsWithoutExposeAnnotation drops every
		// MenuVO field not marked Expose, so the Expose annotations decide the shape of the JSON
		// text.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(menus);
	}

	@AcessoPublico
	@GetMapping(value = "/obterMenuPorSistema/{idSistema}")
	public String obterMenuPorSistemaComId(@PathVariable String idSistema) {
		List<MenuVO> menus = new PermissaoControlador().obterMenuPorSistema(idSistema, sessaoJwt);

		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(menus);
	}

	@AcessoPublico
	@GetMapping(value = "/aLicencaEstaValida/{idModulo}/{idCliente}")
	public String aLicencaEstaValida(@PathVariable String idModulo, @PathVariable String idCliente) {
		Boolean aLicencaEstaValida = new PermissaoControlador().aLicencaEstaValida(idModulo, idCliente);

		// A Boolean has no fields for the Expose filter to act on, so the text is simply true,
		// false, or null when the controller returns null.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(aLicencaEstaValida);
	}

	@AcessoPublico
	@GetMapping(value = "/idcliente-por-idnosca/{idnosca}")
	public UUID idClientePorIdNoSca(@PathVariable Integer idnosca) {
		return new PermissaoControlador().idClientePorIdNoSca(idnosca);
	}

	@AcessoPublico
	@GetMapping(value = "/nome-cliente-por-idcliente/{idCliente}")
	public String nomeClientePorIdCliente(@PathVariable UUID idCliente) {
		return new PermissaoControlador().nomeClientePorIdCliente(idCliente);
	}
}
