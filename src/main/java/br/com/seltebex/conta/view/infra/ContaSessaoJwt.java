/*
 * A request-scoped SessaoJwt built from the current HTTP request, so each request reads its own
 * session from that request.
 */
package br.com.seltebex.conta.view.infra;

import br.com.seltebex.autorizacao.util.jwt.SessaoJwt;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

@Component
@RequestScope
public class ContaSessaoJwt extends SessaoJwt {

	public ContaSessaoJwt(HttpServletRequest request) {
		super(request);
	}
}
