/*
 * Exposes REST endpoints under /acoes for reading, creating, changing and deleting actions and
 * modules, each gated by a RequerPermissao level. Every handler builds a new ContaAcaoControlador
 * around the injected session and returns its result directly, so no controller instance outlives
 * a request. Read routes need LOGADO_PODE_LER, the PUT needs LOGADO_PODE_LER_ALTERAR, and POST and
 * DELETE need LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.papel.AcaoFormulario;
import br.com.seltebex.conta.business.papel.AcaoVO;
import br.com.seltebex.conta.business.papel.ContaAcaoControlador;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.OpcaoParaSelect;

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
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/acoes")
public class ContaAdministracaoAcaoRest {

	/**
	 * The caller's session, shared by every handler of this bean and passed to each new
	 * controller.
	 */
	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/modulos")
	public List<OpcaoParaSelect> listarModulos() {
		return new ContaAcaoControlador(sessaoJwt).listarModulosQueUsuarioAdministradorSeltebexPodeAcessar();
	}

	/**
	 * Path ids bind as UUID; a segment that does not convert to a UUID is rejected by Spring
	 * before the handler runs.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/raiz/{id}")
	public List<AcaoVO> listarAcoesRaiz(@PathVariable("id") UUID idModulo) {
		return new ContaAcaoControlador(sessaoJwt).listarAcoesRaizDeUmModulo(idModulo);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/filhos/{id}")
	public List<AcaoVO> listarAcoesPorIdAcaoPai(@PathVariable("id") UUID idAcaoPai) {
		return new ContaAcaoControlador(sessaoJwt).listarAcoesPorIdAcaoPai(idAcaoPai);
	}

	/**
	 * Same path shape as /raiz/{id}, and here too the id is a module id, not an action id.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/acoes-pais/{id}")
	public List<OpcaoParaSelect> listarAcoesPais(@PathVariable("id") UUID idModulo) {
		return new ContaAcaoControlador(sessaoJwt).listarAcoesDoModuloQuePodemReceberAcoesFilhas(idModulo);
	}

	/**
	 * /{id} does not capture /modulos or the other literal routes, because Spring prefers the more
	 * specific mapping.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/{id}")
	public AcaoFormulario buscarAcao(@PathVariable("id") UUID idAcao) {
		return new ContaAcaoControlador(sessaoJwt).buscarAcao(idAcao);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@PostMapping
	public AcaoFormulario gravarAcao(@RequestBody AcaoFormulario formulario) {
		return new ContaAcaoControlador(sessaoJwt).gravarAcao(formulario);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER)
	@GetMapping(value = "/modulo/{id}")
	public AcaoFormulario buscarModulo(@PathVariable("id") UUID idModulo) {
		return new ContaAcaoControlador(sessaoJwt).buscarModulo(idModulo);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR)
	@PutMapping
	public AcaoFormulario alterarAcao(@RequestBody AcaoFormulario formulario) {
		return new ContaAcaoControlador(sessaoJwt).alterarAcao(formulario);
	}

	/**
	 * Returns the form the controller gives back for the deleted id, not an empty body.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR)
	@DeleteMapping("/{id}")
	public AcaoFormulario excluirAcao(@PathVariable("id") UUID idAcao) {
		return new ContaAcaoControlador(sessaoJwt).excluirAcao(idAcao);
	}
}
