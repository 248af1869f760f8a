// Stand-in for the maker's library (not the original): the token of the current request, read from
// "Authorization: Bearer <token>" (or the query parameter "token", for WebSocket handshakes).
// Without a valid token every id is null.
package br.com.seltebex.autorizacao.util.jwt;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;

import com.auth0.jwt.JWT;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;
import java.util.UUID;

public class SessaoJwt implements UsuarioLogado {

	private DecodedJWT token;

	public SessaoJwt(HttpServletRequest request) {
		this.token = verificar(lerToken(request));
	}

	static String lerToken(HttpServletRequest request) {
		if (request == null) {
			return null;
		}
		String cabecalho = request.getHeader(TokenServico.CABECALHO);
		if (cabecalho != null && cabecalho.startsWith(TokenServico.PREFIXO)) {
			return cabecalho.substring(TokenServico.PREFIXO.length()).trim();
		}
		return request.getParameter("token");
	}

	static DecodedJWT verificar(String token) {
		if (token == null || token.isBlank()) {
			return null;
		}
		try {
			return JWT.require(TokenServico.algoritmo()).build().verify(token);
		} catch (JWTVerificationException e) {
			return null;
		}
	}

	public boolean estaValida() {
		return token != null;
	}

	@Override
	public UUID getIdUsuario() {
		return token != null ? UUID.fromString(token.getSubject()) : null;
	}

	public UUID getIdCliente(SistemaIds sistema) {
		if (token == null || sistema == null) {
			return null;
		}
		Map<String, Object> porSistema = token.getClaim(TokenServico.DADOS_POR_SISTEMA).asMap();
		Object dados = porSistema != null ? porSistema.get(sistema.getIdSistemaString()) : null;
		Object idCliente = dados instanceof Map<?, ?> mapa ? mapa.get("idCliente") : null;
		return idCliente != null ? UUID.fromString(idCliente.toString()) : null;
	}
}
