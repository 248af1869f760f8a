/*
 * Exposes client administration endpoints under /cliente. Each handler builds a new
 * AdministracaoClienteControlador (or AcessoExternoControlador) per request, makes one call on it
 * and returns the result unchanged for Spring to serialize. Some handlers give the controller the
 * injected JWT session, while the id-sca lookup, the id-by-URL search and the batch search pass
 * null instead. Access levels are only declared here through RequerPermissao and AcessoPublico;
 * this class performs no check itself.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.acesso.externo.AcessoExternoControlador;
import br.com.seltebex.conta.business.acesso.externo.AcessoExternoFormulario;
import br.com.seltebex.conta.business.licenca.AdministracaoClienteControlador;
import br.com.seltebex.conta.business.licenca.ClienteFormulario;
import br.com.seltebex.conta.business.licenca.ClienteFormularioListagem;
import br.com.seltebex.conta.business.licenca.ClienteVO;
import br.com.seltebex.conta.business.licenca.ParametroRequestList;
import br.com.seltebex.conta.business.licenca.SistemaInstanciaVO;
import br.com.seltebex.conta.business.permissao.sistema.SistemaVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cliente")
public class ContaClienteRest {

	/**
	 * Injected once into this singleton controller and handed to each controller that is
	 * constructed with a session; nothing in this class reads it directly.
	 */
	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping
	public ClienteFormularioListagem listar(ClienteFormularioListagem formulario) {
		// With no RequestBody annotation, the listing form is bound from query parameters; the
		// controller returns the filled form, which replaces the parameter and is sent back.
		formulario = new AdministracaoClienteControlador(sessaoJwt).carregarTelaListagem(formulario);
		return formulario;
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping("/{id}")
	public ClienteFormulario buscar(@PathVariable("id") UUID idCliente) {
		// The id must parse as a UUID; Spring rejects a malformed path value before this method
		// runs.
		return new AdministracaoClienteControlador(sessaoJwt).buscar(idCliente);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping("/{id}")
	public EsMensagens atualizar(@PathVariable("id") UUID idCliente, @RequestBody ClienteFormulario formulario) {
		// Updating needs the stronger read-and-change permission and answers with messages, not
		// the updated form.
		return new AdministracaoClienteControlador(sessaoJwt).atualizar(idCliente, formulario);
	}

	@AcessoPublico
	@GetMapping("/cliente-por-idnosca/{idNoSca}")
	public ClienteVO buscarClientePorIdNoSca(@PathVariable String idNoSca) {
		// Public, yet it still hands the session to the controller, unlike the public lookups
		// further down.
		return new AdministracaoClienteControlador(sessaoJwt).buscarClientePorIdNoSca(idNoSca);
	}
	
	
	@AcessoPublico
	@GetMapping("/link-externo-eprocesso/{idCliente}")
	public AcessoExternoFormulario obterLinkExternoEProcesso(@PathVariable("idCliente") UUID idCliente) {
		return new AcessoExternoControlador().obterLinkExternoEProcesso(idCliente);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/sistemas/{idCliente}")
	public List<SistemaVO> obterSistemasCliente(@PathVariable("idCliente") UUID idCliente) {
		return new AdministracaoClienteControlador(sessaoJwt).listarSistemasPorCliente(idCliente);
	}
	
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/sistema-instancia/{idCliente}/{idSistema}")
	public SistemaInstanciaVO obterSistemasInstanciaPorIdSistema(@PathVariable("idCliente") UUID idCliente,
			@PathVariable("idSistema") UUID idSistema) {
		return new AdministracaoClienteControlador(sessaoJwt).obterSistemasInstanciaPorIdSistema(idCliente, idSistema);
	}
	
	@AcessoPublico
	@GetMapping("/id-sca/{idCliente}")
	public String obterIdClienteNoScaPorIdCliente(@PathVariable("idCliente") UUID idCliente) {
		// A null session is passed, so the controller runs this lookup without any logged-in
		// context.
		return new AdministracaoClienteControlador(null).buscarIdClienteNoScaPorIdCliente(idCliente);
	}
	
	@AcessoPublico
	@GetMapping("/id-cliente-por-sistema-url-id")
	public List<String> buscarIdClientePorUrlSistemaEIdSistema(@RequestParam String url, @RequestParam UUID idSistema) {
		// Both url and idSistema are required query parameters; omitting either makes Spring
		// reject the request.
		return new AdministracaoClienteControlador(null).buscarIdClientePorUrlSistemaEIdSistema(url, idSistema);
	}
	
	@AcessoPublico
	@PostMapping("/buscarClientes")
	public List<ClienteVO> buscarIdClientePorIds(@RequestBody ParametroRequestList request) {
		// POST lets the list of ids travel in the JSON body; getData() is handed to the controller
		// as is.
		return new AdministracaoClienteControlador(null).buscarListaCliente(request.getData());

	}
}
