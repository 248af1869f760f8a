package br.com.seltebex.conta.view.infra;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * CORS para o front end servido em outra origem: libera a origem da requisição e responde ele
 * mesmo ao preflight (OPTIONS). Registrado antes do ContaPermissaoInterceptor.
 */
@Component
public class ContaLoginInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		String origem = request.getHeader("Origin");
		if (origem != null) {
			response.setHeader("Access-Control-Allow-Origin", origem);
			response.setHeader("Vary", "Origin");
		}
		response.setHeader("Access-Control-Allow-Credentials", "true");
		response.setHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
		response.setHeader("Access-Control-Allow-Headers", "Authorization, Content-Type, login-unificado, url, idNoSca");
		response.setHeader("Access-Control-Expose-Headers", "Authorization");

		if ("OPTIONS".equalsIgnoreCase(request.getMethod())) {
			response.setStatus(HttpServletResponse.SC_OK);
			return false;
		}
		return true;
	}

}
