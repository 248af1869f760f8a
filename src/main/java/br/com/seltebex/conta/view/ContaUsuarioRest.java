/*
 * Exposes the /usuarios HTTP endpoints for looking up and maintaining users, their roles, and the
 * client and system options shown in selects. Each handler creates a new controller per call.
 * Logged-in handlers pass the injected ContaSessaoJwt to the ContaUsuarioControlador or
 * ContaPapelControlador constructor, or to the AdministracaoUsuarioControlador method. The public
 * endpoints, tagged // @api, build ContaUsuarioControlador with null, so those lookups get no
 * session at all. Required levels range from LOGADO up to LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR,
 * which guards role removal and password reset.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.BuscaComboFormulario;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.papel.ContaPapelControlador;
import br.com.seltebex.conta.business.usuario.AdministracaoUsuarioControlador;
import br.com.seltebex.conta.business.usuario.ContaUsuarioControlador;
import br.com.seltebex.conta.business.usuario.ContaUsuarioFormulario;
import br.com.seltebex.conta.business.usuario.ContaUsuarioListagemFormulario;
import br.com.seltebex.conta.business.usuario.ContaUsuarioPapelFormulario;
import br.com.seltebex.conta.business.usuario.UsuarioVO;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/usuarios")
public class ContaUsuarioRest {
  
	/**
	 * Injected once and shared by the handlers; it is given to each controller constructor except
	 * in the public endpoints, which pass null.
	 */
	@Autowired
	private ContaSessaoJwt sessaoJwt;
	
	/**
	 * buscaComboFormulario has no annotation, so it is bound from query parameters and passed on
	 * to shape the returned page of select options.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/carregar-clientes")
	public Pagina<OpcaoParaSelect> carregarListagemCliente(BuscaComboFormulario buscaComboFormulario) {
		return new ContaPapelControlador(sessaoJwt).carregarClientesQueUsuarioTemAcesso(buscaComboFormulario);
	}

	/**
	 * idCliente must parse as a UUID; Spring rejects a malformed value during conversion, before
	 * the controller runs.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/carregar-sistemas/{idCliente}")
	public Pagina<OpcaoParaSelect> carregarListagemSistema(@PathVariable("idCliente") UUID idCliente, BuscaComboFormulario buscaComboFormulario) {
		return new ContaPapelControlador(sessaoJwt).carregarSistemaQueUsuarioTemAcesso(idCliente, buscaComboFormulario);
	}

	/**
	 * Maps to GET /usuarios itself; the filters arrive as query parameters bound into the listing
	 * form, which the controller returns filled.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping
	public ContaUsuarioListagemFormulario buscarUsuariosPorIdClienteIdSistemaENomeUsuario(ContaUsuarioListagemFormulario contaUsuarioListagemFormulario) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuariosPorIdClientePodendoFiltrarPorIdSistemaENomeUsuario(contaUsuarioListagemFormulario);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/{id}")
	public ContaUsuarioFormulario buscarUsuario(@PathVariable("id") UUID idUsuario) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuarioPorIdUsuario(idUsuario);
	}
	
	/**
	 * The path id and the JSON body are passed separately, so the controller receives both the id
	 * and the form.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping(value = "/{id}")
	public ContaUsuarioFormulario alterarUsuario(@PathVariable("id") UUID idUsuario, @RequestBody ContaUsuarioFormulario contaUsuarioFormulario) {
		return new ContaUsuarioControlador(sessaoJwt).alterarUsuario(idUsuario, contaUsuarioFormulario);
	}

	/**
	 * flag must match a SimNao constant name such as S, because Spring converts the path text to
	 * the enum by name; any other text fails conversion.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PutMapping(value = "/alterar-flag-encaminha-email/{flag}/{id}")
	public ContaUsuarioFormulario alterarFlagEncaminhaEmail(@PathVariable("flag") SimNao flagEncaminhaEmail, @PathVariable("id") UUID idUsuario) {
		return new ContaUsuarioControlador(sessaoJwt).alterarFlagEncaminhaEmail(flagEncaminhaEmail, idUsuario);
	}
	
	/**
	 * The form is bound from query parameters and selects whose roles are listed.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/usuario-papeis")
	public ContaUsuarioPapelFormulario buscarPapeisUsuario(ContaUsuarioPapelFormulario contaUsuarioPapelFormulario) {
		return new ContaUsuarioControlador(sessaoJwt).buscarPapeisDoUsuarioSelecionadoQueOOperadorPossaVisualizar(contaUsuarioPapelFormulario);
	}
	
	/**
	 * Adding a role needs LOGADO_PODE_LER_ALTERAR, while removing one below needs the wider
	 * LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping(value = "/usuario-papeis/{idUsuario}/{idPapel}")
	public EsMensagens adicionarPapelUsuario(@PathVariable("idUsuario") UUID idUsuario, @PathVariable("idPapel") UUID idPapel) {
		return new ContaUsuarioControlador(sessaoJwt).adicionarPapelAoUsuario(idUsuario, idPapel);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@DeleteMapping(value = "/usuario-papeis/{idUsuario}/{idPapel}")
	public EsMensagens removerPapelUsuario(@PathVariable("idUsuario") UUID idUsuario, @PathVariable("idPapel") UUID idPapel) {
		return new ContaUsuarioControlador(sessaoJwt).removerPapelDoUsuario(idUsuario, idPapel);
	}

	/**
	 * Four-segment variant with no name filter and no ordering: a request with pagina 1 and
	 * quantidade 20 reaches the controller as (idCliente, idSistema, 1, 20, null, null).
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/usuario-sistema/{idCliente}/{idSistema}/{pagina}/{quantidade}")
	public Pagina<OpcaoParaSelect> buscarUsuariosPorSistema(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("pagina") Integer pagina, @PathVariable("quantidade") Integer quantidade) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuariosPorIdClienteEIdSistemaENomeUsuario(idCliente, idSistema, pagina, quantidade, null, null);
	}

	/**
	 * Same controller call, with the nome segment as the name filter; ordering is still null.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/usuario-sistema/{idCliente}/{idSistema}/{pagina}/{quantidade}/{nome}")
	public Pagina<OpcaoParaSelect> buscarUsuariosPorSistema(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("pagina") Integer pagina, @PathVariable("quantidade") Integer quantidade, @PathVariable("nome") String nome) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuariosPorIdClienteEIdSistemaENomeUsuario(idCliente, idSistema, pagina, quantidade, nome, null);
	}

	/**
	 * One handler serves both paths; when the shorter path matches, nome is not required and
	 * arrives as null. In the controller call, nome comes before ordenacao, the reverse of the
	 * parameter order here.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = {
			"/usuario-sistema/ordenado/{idCliente}/{idSistema}/{pagina}/{quantidade}/{ordenacao}",
			"/usuario-sistema/ordenado/{idCliente}/{idSistema}/{pagina}/{quantidade}/{ordenacao}/{nome}"
	})
	public Pagina<OpcaoParaSelect> buscarUsuariosPorSistema(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("pagina") Integer pagina, @PathVariable("quantidade") Integer quantidade, @PathVariable("ordenacao") String ordenacao, @PathVariable(value = "nome", required = false) String nome) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuariosPorIdClienteEIdSistemaENomeUsuario(idCliente, idSistema, pagina, quantidade, nome, ordenacao);
	}

	/**
	 * idsSistemas comes from the query string, not the path, and reaches the controller as one
	 * unparsed string; any splitting into ids happens there.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = {
			"/usuario-multi-sistemas/ordenado/{idCliente}/{pagina}/{quantidade}/{ordenacao}",
			"/usuario-multi-sistemas/ordenado/{idCliente}/{pagina}/{quantidade}/{ordenacao}/{nome}"
			})
	public Pagina<UsuarioVO> buscarUsuariosPorSistemas(@PathVariable("idCliente") UUID idCliente, @RequestParam String idsSistemas, @PathVariable("pagina") Integer pagina, @PathVariable("quantidade") Integer quantidade, @PathVariable("ordenacao") String ordenacao, @PathVariable(value = "nome", required = false) String nome) {
		return new ContaUsuarioControlador(sessaoJwt).buscarUsuariosPorIdClienteEVariosIdSistemasENomeUsuario(idCliente, idsSistemas, pagina, quantidade, nome, ordenacao);
	}

	/**
	 * Another overload named buscarUsuariosPorSistemas, but it returns a String from
	 * buscarSistemasIdUsuario for a single user. Java tells the overloads apart by their parameter
	 * lists.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/usuario-sistemas/sistemas-usuario/{idCliente}/{idUsuario}")
	public String buscarUsuariosPorSistemas(@PathVariable("idCliente") UUID idCliente, @PathVariable("idUsuario") UUID idUsuario, @RequestParam String idsSistemas) {
		return new ContaUsuarioControlador(sessaoJwt).buscarSistemasIdUsuario(idCliente, idUsuario, idsSistemas);
	}
	
	/**
	 * Matches the four-segment /usuario-sistema variant but calls
	 * buscarTodosUsuariosPorIdClienteEIdSistemaENomeUsuario, passing null as the name filter.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/usuario-sistema/todos/{idCliente}/{idSistema}/{pagina}/{quantidade}")
	public Pagina<OpcaoParaSelect> buscarTodosUsuariosPorSistema(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("pagina") Integer pagina, @PathVariable("quantidade") Integer quantidade) {
		return new ContaUsuarioControlador(sessaoJwt).buscarTodosUsuariosPorIdClienteEIdSistemaENomeUsuario(idCliente, idSistema, pagina, quantidade, null);
	}

	/**
	 * Takes no request input; the controller works only from the session it was built with.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping(value = "/usuario-data")
	public Timestamp buscarDataUsuario() {
		return new ContaUsuarioControlador(sessaoJwt).buscarDataUsuario();
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@PostMapping(value = "/resetarSenhaUsuario")
	public EsMensagens resetarSenhaUsuario(@RequestBody String idUsuario) {
		return new AdministracaoUsuarioControlador().resetarSenhaUsuario(idUsuario, sessaoJwt);
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/nome-usuario-por-idusuario/{idUsuario}")
	public String nomeUsuarioPorIdUsuario(@PathVariable UUID idUsuario) {
		// Public: the controller is built with a null session, so this lookup runs with no
		// operator context.
		return new ContaUsuarioControlador(null).buscarNomeUsuario(idUsuario);
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/verifica-usuario-cidadao/{idUsuario}")
	public boolean verificaUsuarioCidadao(@PathVariable UUID idUsuario) {
		// The controller's boolean is returned directly as the response body.
		return new ContaUsuarioControlador(null).verificaUsuarioCidadao(idUsuario);
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/cpf-por-idusuario/{idUsuario}")
	public String cpfPorIdUsuario(@PathVariable UUID idUsuario) {
		// The CPF is looked up with a null session, like the other // @api endpoints.
		return new ContaUsuarioControlador(null).buscarCpfPorIdUsuario(idUsuario);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping(value = "/bloquear/{id}")
	public ContaUsuarioFormulario bloquearUsuario(@PathVariable("id") UUID idUsuario) {
		// "S" marks the user as blocked; the unblock endpoint below calls the same method with
		// "N".
		return new ContaUsuarioControlador(sessaoJwt).bloquearUsuario(idUsuario, "S");
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping(value = "/desbloquear/{id}")
	public ContaUsuarioFormulario desbloquearUsuario(@PathVariable("id") UUID idUsuario) {
		// Same as blocking, with "N"; both need LOGADO_PODE_LER_ALTERAR.
		return new ContaUsuarioControlador(sessaoJwt).bloquearUsuario(idUsuario, "N");
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/id-usuario/{idCliente}/{idSistema}/{cpf}")
	public UUID buscarIdUsuarioPorIdClienteEIdSistemaCpf(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("cpf") String cpf) {
		// Looks up the user's UUID from client, system and CPF without a session; the CPF stays a
		// plain string.
		return new ContaUsuarioControlador(null).buscarIdUsuarioPorIdClienteEIdSistemaECpf(idCliente, idSistema, cpf);
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/bloqueado/{idUsuario}")
	public String verificarBloqueioUsuario(@PathVariable("idUsuario") UUID idUsuario) {
		// Returns the controller's string unchanged, with no session.
		return new ContaUsuarioControlador(null).verificarBloqueioUsuario(idUsuario);
	}
	
	// @api
	@AcessoPublico
	@GetMapping(value = "/login-usuario-por-idusuario/{idUsuario}")
	public String loginUsuarioPorIdUsuario(@PathVariable UUID idUsuario) {
		// Looks up the login for the given id with a null session.
		return new ContaUsuarioControlador(null).buscarLoginUsuario(idUsuario);
	}

	// @api
	@AcessoPublico
	@GetMapping(value = "/dados-basicos-usuario-log/{idCliente}/{idSistema}/{cpf}")
	public String buscarDadosBasicosUsuarioLogPorIdClienteEIdSistemaCpf(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema, @PathVariable("cpf") String cpf) {
		// Returns the controller's string for client, system and CPF with no session, like the
		// UUID lookup above.
		return new ContaUsuarioControlador(null).buscarDadosBasicosUsuarioLogPorIdClienteEIdSistemaCpf(idCliente, idSistema, cpf);
	}

	// @api
	@AcessoPublico
	@GetMapping(value = "/cpf-por-login-usuario/{login}")
	public UsuarioVO buscarUsuarioPorLogin(@PathVariable String login) {
		// Despite the cpf-por-login-usuario path, this returns the whole UsuarioVO the controller
		// finds for the login.
		return new ContaUsuarioControlador(null).buscarUsuarioPorLogin(login);
	}

	// @api
	@AcessoPublico
	@GetMapping(value = "/recebe-email-encaminhado/{cpf}")
	public boolean buscarUsuarioPorCpf(@PathVariable String cpf) {
		// The lookup runs with a null session, and the model's flag is read here rather than in
		// the controller.
		UsuarioModel usuario = new ContaUsuarioControlador(null).buscarUsuarioPorCpf(cpf);
		
		// An unknown CPF answers false instead of raising an error.
		if (usuario == null) {
			return false;
		}

        // The result is true only when the flag is SimNao.S; any other constant, or null, gives
        // false.
        return usuario.getReceberEmailEncaminhado() == SimNao.S;
	}
	
	@RequerPermissao(permissao = NivelPermissao.LOGADO) 
	@GetMapping(value = "/usuario-sistema/sem-paginacao/{idCliente}/{idSistema}")
	public List<UsuarioVO> buscarTodosUsuariosPorIdClienteEIdSistemaComPapelUsuario(@PathVariable("idCliente") UUID idCliente, @PathVariable("idSistema") UUID idSistema) {
		// Not paged: the controller's full list for the client and system is returned in one
		// response.
		return new ContaUsuarioControlador(sessaoJwt).buscarTodosUsuariosPorIdClienteEIdSistemaComPapelUsuario(idCliente, idSistema);
	}

}
