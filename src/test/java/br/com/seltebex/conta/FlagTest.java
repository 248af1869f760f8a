/*
 * Exercises the /flag endpoints for one new user and a flag name made unique with a random UUID,
 * so the FLAG rows checked belong to this test alone. Reads without a token, a switch-on with the
 * user's token and a refused switch-off without one are checked against the FLAGATIVA column.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** Feature flags. */
class FlagTest extends ContaTesteBase {

	@Test
	void flagCriadaInativaLigadaEListadaPorUsuario() {
		String idUsuario = criarUsuario("Usuario Flag", "N", cpf());
		String token = logar(login(idUsuario), SENHA);
		String flag = "tour-" + UUID.randomUUID();
		// filtro carries the flag name and the client, and every call below shares it.
		String filtro = "flagDescricao=" + flag + "&idCliente=" + ID_CLIENTE;

		// The first read creates the flag, switched off
		assertEquals("false", chamar(HttpMethod.GET, "/flag?idUsuario=" + idUsuario + "&" + filtro, null, null).getBody());
		assertEquals("N", consultar("SELECT FLAGATIVA FROM FLAG WHERE FLAG = ? AND IDUSUARIO = ?::uuid", flag, idUsuario));
		// While the flag is off, the per-user listing returns an empty body.
		assertNull(chamar(HttpMethod.GET, "/flag/usuario?" + filtro, null, null).getBody());

		assertEquals("S", json(chamar(HttpMethod.PUT, "/flag/S?" + filtro, null, token)).path("flagVO").path("flagAtiva").asText());
		// The switch-on updates the row created by the first read instead of adding one, so the
		// count stays 1.
		assertEquals(1L, consultar("SELECT COUNT(*) FROM FLAG WHERE FLAG = ? AND IDUSUARIO = ?::uuid", flag, idUsuario));

		assertEquals("true", chamar(HttpMethod.GET, "/flag?idUsuario=" + idUsuario + "&" + filtro, null, null).getBody());
		assertEquals("true", chamar(HttpMethod.GET, "/flag/logado?" + filtro, null, token).getBody());
		assertEquals(idUsuario, json(chamar(HttpMethod.GET, "/flag/usuario?" + filtro, null, null)).get(0).path("idUsuario").asText());

		// Without a token the switch-off is refused with 401, and no row goes back to N.
		assertEquals(401, chamar(HttpMethod.PUT, "/flag/N?" + filtro, null, null).getStatusCode().value());
		assertNull(consultar("SELECT 1 FROM FLAG WHERE FLAG = ? AND FLAGATIVA = 'N'", flag));
	}
}
