/*
 * Decides before each controller method runs whether the request may go ahead, using the method's
 * annotations and the request's JWT session. Non-method handlers, BasicErrorController calls and
 * AcessoPublico methods pass without checks. Every other method needs a valid token whose user
 * still has an active session in SessoesPorUsuarioControlador. LOGADO methods pass at that point;
 * the rest go to PermissaoControlador.podeInvocarAcao, and its first error is thrown as an
 * ExcecaoDeNegocio.
 */
package br.com.seltebex.conta.view.infra;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.AcessoPublico;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.autorizacao.util.permissao.VerificarPermissaoFormulario;
import br.com.seltebex.conta.business.login.SessoesPorUsuarioControlador;
import br.com.seltebex.conta.business.permissao.PermissaoControlador;
import br.com.seltebex.utils.ExcecaoDeNegocio;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

@RequestScope
@Component
public class ContaPermissaoInterceptor implements HandlerInterceptor {

	@Autowired
	private ContaSessaoJwt sessaoJwt;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object object)
			throws Exception {

		// Other handler types, such as resource handlers, reach the final return true without any
		// checks.
		if (object instanceof HandlerMethod) {

			if (((HandlerMethod) object).getBeanType().getName().contains("BasicErrorController")) {
				return true; // Esta é uma chamada interna, que ocorre quando algo dá errado em uma chamada REST
			}

			HandlerMethod handlerMethod = (HandlerMethod) object;

			if (handlerMethod.getMethod().isAnnotationPresent(AcessoPublico.class)) {
				return true; // Permite chamadas REST sem as proteções
			}

			if (sessaoJwt.estaValida()) {

				UUID idUsuario = sessaoJwt.getIdUsuario();
				if (!SessoesPorUsuarioControlador.estaValido(idUsuario)) {
					// Sessão não consta mais como válida para o usuário.
					throw new ExcecaoDeNegocio("Esta sessão já não está válida");
				}

				if (handlerMethod.getMethod().isAnnotationPresent(RequerPermissao.class)) {

					NivelPermissao nivelPermissaoRequerido = handlerMethod.getMethod().getAnnotation(RequerPermissao.class).permissao();
					if (NivelPermissao.LOGADO.equals(nivelPermissaoRequerido)) {
						return true;  // Um nivel mais baixo de permissão será deixado passar.
					}
				}

				String idAcao = null;
				String nomeClasseRest = null;

				// A method without RequerPermissao defaults to LOGADO_PODE_LER with no class or
				// action, so it is still checked at read level.
				NivelPermissao nivelPermissao = NivelPermissao.LOGADO_PODE_LER;
				if (handlerMethod.getMethod().isAnnotationPresent(RequerPermissao.class)) {
					nomeClasseRest = handlerMethod.getBeanType().getName();

					nivelPermissao = handlerMethod.getMethod().getAnnotation(RequerPermissao.class).permissao();

					String idAcaoStr = handlerMethod.getMethod().getAnnotation(RequerPermissao.class).idAcao();
					// A blank idAcao in the annotation counts as no action, which leaves idAcao
					// null.
					if (idAcaoStr != null && !idAcaoStr.trim().isEmpty()) {
						idAcao = idAcaoStr;
					}
				}

				VerificarPermissaoFormulario formulario = new VerificarPermissaoFormulario();
				formulario.setIdUsuario(idUsuario.toString());

				formulario.setIdAcao(idAcao);
				formulario.setNomeClasse(nomeClasseRest);
				formulario.setNivelPermissaoSolicitada(nivelPermissao);

				// The controller returns the form with its messages filled in, and any error
				// message in it denies access.
				formulario = new PermissaoControlador().podeInvocarAcao(formulario);
				if (formulario.getEsMensagens().contemErro()) {
					// Only the first message becomes the exception text.
					throw new ExcecaoDeNegocio(formulario.getEsMensagens().getMensagens().iterator().next().getMensagem());
				}

				return true;
			}
			// This is reached when the token is missing or invalid, and
			// ContaMensagemGenericaHandler answers it with 401.
			throw new ContaSessaoInvalidaException();
		}
		return true;
	}

}
