// Stand-in for the maker's library (not the original): issues and rewrites the signed JWT
// (HMAC-SHA256 with the setting segredoJwt), sent as "Authorization: Bearer <token>".
package br.com.seltebex.autorizacao.util.jwt;

import br.com.seltebex.utils.configuracao.ConfiguracaoFactory;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TokenServico {

	public static final String CABECALHO = "Authorization";
	public static final String PREFIXO = "Bearer ";
	static final String DADOS_POR_SISTEMA = "dadosPorSistema";

	static Algorithm algoritmo() {
		return Algorithm.HMAC256(new ConfiguracaoFactory().lerConfigProperties().getSegredoJwt());
	}

	/** A new token for the user, valid until the end of today, with the given per-system data. */
	public static String gerarToken(UUID idUsuario, HttpServletResponse response, DadosPorSistema... dados) {
		Map<String, Object> porSistema = new HashMap<>();
		for (DadosPorSistema d : dados) {
			porSistema.put(d.getIdSistema().toString(), paraMapa(d));
		}
		return assinar(idUsuario.toString(), porSistema, response);
	}

	public static String adicionarDadosPorSistemaSobrescrevendo(HttpServletRequest request, HttpServletResponse response, DadosPorSistema dados) {
		DecodedJWT atual = SessaoJwt.verificar(SessaoJwt.lerToken(request));
		if (atual == null) {
			return null;
		}
		Map<String, Object> porSistema = new HashMap<>();
		Map<String, Object> anteriores = atual.getClaim(DADOS_POR_SISTEMA).asMap();
		if (anteriores != null) {
			porSistema.putAll(anteriores);
		}
		porSistema.put(dados.getIdSistema().toString(), paraMapa(dados));
		return assinar(atual.getSubject(), porSistema, response);
	}

	public static <T extends HttpURLConnection> T adicionarTokenNaConexao(T conexao, String token) {
		conexao.setRequestProperty(CABECALHO, PREFIXO + token);
		return conexao;
	}

	private static Map<String, Object> paraMapa(DadosPorSistema d) {
		Map<String, Object> mapa = new HashMap<>();
		mapa.put("idCliente", d.getIdCliente() != null ? d.getIdCliente().toString() : null);
		mapa.put("ehAdminSeltebex", Boolean.TRUE.equals(d.getEhAdminSeltebex()));
		return mapa;
	}

	private static String assinar(String idUsuario, Map<String, Object> porSistema, HttpServletResponse response) {
		Calendar fimDoDia = Calendar.getInstance();
		fimDoDia.set(Calendar.HOUR_OF_DAY, 23);
		fimDoDia.set(Calendar.MINUTE, 59);
		fimDoDia.set(Calendar.SECOND, 59);
		String token = JWT.create()
				.withSubject(idUsuario)
				.withIssuedAt(new java.util.Date())
				.withExpiresAt(fimDoDia.getTime())
				.withClaim(DADOS_POR_SISTEMA, porSistema)
				.sign(algoritmo());
		if (response != null) {
			response.setHeader(CABECALHO, PREFIXO + token);
		}
		return token;
	}
}
