/*
 * Exposes the HTTP endpoints for the access-request workflow; each handler builds a fresh
 * controller and returns its result unchanged. Endpoints marked AcessoPublico go to
 * SolicitacaoAcessoControlador and receive no session. Endpoints marked RequerPermissao go to
 * AdministracaoSolicitacaoAcessoControlador and pass the injected ContaSessaoJwt so the controller
 * can act for the logged-in operator. Write operations (approve, reject, delete, e-mail changes)
 * ask for LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR, while the admin read endpoints give
 * RequerPermissao no level.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoControlador;
import br.com.seltebex.conta.business.solicitacao.SolicitacaoAcessoFormulario;
import br.com.seltebex.conta.business.solicitacao.admin.AdministracaoSolicitacaoAcessoControlador;
import br.com.seltebex.conta.business.solicitacao.admin.AdministracaoSolicitacaoAcessoFormularioListagem;
import br.com.seltebex.conta.business.solicitacao.admin.PapelVO;
import br.com.seltebex.conta.business.solicitacao.admin.UrlParaSolicitacaoDeAcessoVO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ContaSolicitacaoAcessoRest {

    /**
     * Injected once and shared by every admin handler; it is handed to the controller on each call
     * rather than read here.
     */
    @Autowired
    private ContaSessaoJwt sessaoJwt;

    /**
     * The form parameter has no annotation, so Spring binds it from request data, including the
     * idCliente and idSistema path variables into form properties of the same name;
     * /carregarTelaAvaliarSolicitacao binds idSolicitacao the same way.
     */
    @AcessoPublico
    @GetMapping(value = "/carregarTelaSolicitacaoAcesso/{idCliente}/{idSistema}")
    public SolicitacaoAcessoFormulario carregarTelaSolicitacaoAcesso(SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        // Replaces a null form with an empty one so the controller always receives an object to
        // fill.
        if (solicitacaoAcessoFormulario == null) { solicitacaoAcessoFormulario = new SolicitacaoAcessoFormulario(); }
        return new SolicitacaoAcessoControlador().carregarTela(solicitacaoAcessoFormulario);
    }

    /**
     * The JSON body is passed to the controller as-is, and the form it returns becomes the
     * response.
     */
    @AcessoPublico
    @PostMapping(value = "/solicitarAcesso")
    public SolicitacaoAcessoFormulario solicitarAcesso(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new SolicitacaoAcessoControlador().solicitarAcesso(solicitacaoAcessoFormulario);
    }

    /**
     * idSolicitacao reaches the controller as a raw string; any parsing or lookup of it happens
     * there.
     */
    @AcessoPublico
    @GetMapping(value = "/consultarSolicitacao/{idSolicitacao}")
    public SolicitacaoAcessoFormulario consultarSolicitacao(@PathVariable String idSolicitacao) {
        return new SolicitacaoAcessoControlador().consultarSolicitacao(idSolicitacao);
    }

    /**
     * Public, so it can be reached without login; it returns the controller's messages instead of
     * a form.
     */
    @AcessoPublico
    @GetMapping(value = "/validarEmail/{idSolicitacao}")
    public EsMensagens validarEmail(@PathVariable String idSolicitacao) {
        return new SolicitacaoAcessoControlador().validarEmail(idSolicitacao);
    }

    /**
     * The listing form is bound from query parameters and passed to the controller together with
     * the session.
     */
    @RequerPermissao // jwt
    @GetMapping(value = "/listarSolicitacoes")
    public AdministracaoSolicitacaoAcessoFormularioListagem listarSolicitacoes(AdministracaoSolicitacaoAcessoFormularioListagem administracaoSolicitacaoAcessoFormularioListagem) {
        return new AdministracaoSolicitacaoAcessoControlador().listar(administracaoSolicitacaoAcessoFormularioListagem, sessaoJwt);
    }

    /**
     * The form gets idSolicitacao from the path by the same binding as the public screen-loading
     * endpoint, then goes to the controller with the session.
     */
    @RequerPermissao // jwt
    @GetMapping(value = "/carregarTelaAvaliarSolicitacao/{idSolicitacao}")
    public SolicitacaoAcessoFormulario carregarTelaAvaliarSolicitacao(SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new AdministracaoSolicitacaoAcessoControlador().carregarTelaAvaliarSolicitacao(solicitacaoAcessoFormulario, sessaoJwt);
    }

    @RequerPermissao // jwt
    @GetMapping(value = "/listarUrlsParaSolicitacaoDeAcesso")
    public List<UrlParaSolicitacaoDeAcessoVO> listarUrlsParaSolicitacaoDeAcesso() {
        return new AdministracaoSolicitacaoAcessoControlador().listarUrlsParaSolicitacaoDeAcesso(sessaoJwt);
    }

    /**
     * Both ids stay strings here and are passed, with the session, straight to the controller.
     */
    @RequerPermissao // jwt
    @GetMapping(value = "/listarPapeisQueEsteOperadorTemPermissaoAdmin/{idCliente}/{idSistema}")
    public List<PapelVO> listarPapeisQueEsteOperadorTemPermissaoAdmin(
            @PathVariable String idCliente, @PathVariable String idSistema) {
        return new AdministracaoSolicitacaoAcessoControlador().listarPapeisQueEsteOperadorTemPermissaoAdmin(idCliente, idSistema, sessaoJwt);
    }

    /**
     * Approval posts the whole form, and the controller's updated form is returned.
     */
    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @PostMapping(value = "/aprovarSolicitacao")
    public SolicitacaoAcessoFormulario aprovarSolicitacao(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new AdministracaoSolicitacaoAcessoControlador().aprovarSolicitacao(solicitacaoAcessoFormulario, sessaoJwt);
    }

    /**
     * alterarEmail and alterarEReenviarEmail take the same body and permission; they differ only
     * in which controller method runs.
     */
    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @PutMapping (value = "/solicitacaoAcesso/alterarEmail")
    public EsMensagens alterarEmail(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new AdministracaoSolicitacaoAcessoControlador().alterarEmail(solicitacaoAcessoFormulario, sessaoJwt);
    }

    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @PutMapping (value = "/solicitacaoAcesso/alterarEReenviarEmail")
    public EsMensagens alterarEReenviarEmail(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new AdministracaoSolicitacaoAcessoControlador().alterarEReenviarEmail(solicitacaoAcessoFormulario, sessaoJwt);
    }

    /**
     * Both ids come from the path and go with the session to the controller, which returns the
     * resulting messages.
     */
    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @GetMapping(value = "/solicitacaoAcesso/reenvioEmail/{idCliente}/{idSolicitacao}")
    public EsMensagens reenviarEmail(@PathVariable String idCliente, @PathVariable String idSolicitacao) {
        return new AdministracaoSolicitacaoAcessoControlador().reenviarEmail(idCliente, idSolicitacao, sessaoJwt);
    }

    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @PostMapping(value = "/reprovarSolicitacao")
    public SolicitacaoAcessoFormulario reprovarSolicitacao(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcessoFormulario) {
        return new AdministracaoSolicitacaoAcessoControlador().reprovarSolicitacao(solicitacaoAcessoFormulario, sessaoJwt);
    }

    /**
     * This DELETE handler shares the Java name reprovarSolicitacao with the POST handler above but
     * calls excluirSolicitacao; Java tells the two apart by their parameter lists.
     */
    @RequerPermissao(permissao = NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR) // jwt
    @DeleteMapping(value = "/excluirSolicitacao/{idSolicitacao}")
    public EsMensagens reprovarSolicitacao(@PathVariable String idSolicitacao) {
        return new AdministracaoSolicitacaoAcessoControlador().excluirSolicitacao(idSolicitacao, sessaoJwt);
    }

    /**
     * Public like /solicitarAcesso and takes no session, but it calls solicitarAcessoViaEsAdmin on
     * the controller.
     */
    @AcessoPublico
    @PostMapping(value = "/solicitarAcessoViaEsAdmin")
    public SolicitacaoAcessoFormulario solicitarAcessoViaEsAdmin(@RequestBody SolicitacaoAcessoFormulario solicitacaoAcesso) {
        return new SolicitacaoAcessoControlador().solicitarAcessoViaEsAdmin(solicitacaoAcesso);
    }

}
