/*
 * Covers client and system selection for a logged-in user, plus two lookups done without login.
 * The listing endpoints are checked against the licence state in the class comment: a client or
 * system is offered only with a current licence. The header filters url and idNoSca narrow the
 * lists, and a value that matches nothing gives an empty array. Selection re-issues the JWT, and
 * the tests read its payload directly to see the per-system data it carries. comCabecalho adds a
 * header to a bearer request, and dadosPorSistema decodes the token payload without checking the
 * signature.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * Choosing client and system, the public client lookup and the systems listed without login.
 * Client 1 has a current Almoxarifado licence and an expired eSocial one; the Conta system needs none.
 */
class SelecaoClienteTest extends ContaTesteBase {

	/**
	 * Seed client that the idNoSca header value 405 selects in the system listing below.
	 */
	private static final String ID_CLIENTE_405 = "a22ca91c-cc4e-6e15-1185-925f6b622fc1";
	private static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";
	private static final String ID_SISTEMA_ESOCIAL = "26860b7a-40df-5d0e-31ca-e68fdf28afd7";

	@Test
	void listaClientesDoSistemaComLicencaValidaEFiltroPorUrl() {
		String token = logarAdmin();

		// findValuesAsText collects every idCliente at any depth, so the nesting of the response
		// does not matter.
		List<String> conta = json(chamar(HttpMethod.GET, "/listarClientesPorSistema/" + ID_SISTEMA_CONTA, null, token)).findValuesAsText("idCliente");
		assertTrue(conta.containsAll(List.of(ID_CLIENTE, ID_CLIENTE_405)), conta.toString());
		assertTrue(json(chamar(HttpMethod.GET, "/listarClientesPorSistema/" + ID_SISTEMA_ALMOX, null, token)).findValuesAsText("idCliente").contains(ID_CLIENTE));
		List<String> eSocial = json(chamar(HttpMethod.GET, "/listarClientesPorSistema/" + ID_SISTEMA_ESOCIAL, null, token)).findValuesAsText("idCliente");
		// Client 1's eSocial licence has expired, so client 1 must be missing from this list.
		assertFalse(eSocial.contains(ID_CLIENTE), eSocial.toString());

		// Reads the Conta instance's URL so that the header matches it exactly.
		String urlConta = (String) consultar("SELECT URL FROM SISTEMAINSTANCIA WHERE IDSISTEMAINSTANCIA = ?::uuid", ID_SISTEMA_CONTA);
		assertTrue(json(comCabecalho("/listar-clientes-por-sistema/" + ID_SISTEMA_CONTA, token, "url", urlConta))
				.findValuesAsText("idCliente").contains(ID_CLIENTE));
		// A URL that matches no instance gives an empty array.
		assertEquals(0, json(comCabecalho("/listar-clientes-por-sistema/" + ID_SISTEMA_CONTA, token, "url", "http://outra.example")).size());
	}

	@Test
	void selecionarClienteReemiteTokenEAtualizaSessao() throws Exception {
		String token = logarAdmin();

		JsonNode resposta = json(chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + ID_SISTEMA_ALMOX + "/" + ID_CLIENTE, null, token));

		// asText(null) turns a missing token into null, which the next assertion reports together
		// with the whole body.
		String novoToken = resposta.path("tokenJwt").asText(null);
		assertNotNull(novoToken, resposta.toString());
		// The token payload holds a dadosPorSistema object keyed by system id.
		JsonNode dados = dadosPorSistema(novoToken).path(ID_SISTEMA_ALMOX);
		assertEquals(ID_CLIENTE, dados.path("idCliente").asText());
		// The administrator flag travels inside the token.
		assertTrue(dados.path("ehAdminSeltebex").asBoolean());
		// The session endpoint returns the token just issued, which shows that the selection
		// stored it.
		assertEquals(novoToken, json(chamar(HttpMethod.GET, "/sessaoJwt/" + ID_ADMIN, null, novoToken)).path("tokenJwt").asText());
	}

	@Test
	void selecaoSemPapelComLicencaFalhaEUsuarioComumNaoEhAdministrador() throws Exception {
		// The administrator holds an eSocial role of client 1, whose licence expired.
		assertErroDeSelecao(ID_SISTEMA_ESOCIAL + "/" + ID_CLIENTE, logarAdmin());

		// A user whose only role is a new level-0 role of client 1 in the Conta system.
		String tokenUsuario = logar(login(criarUsuario(null, "N", cpf(), criarPapel(ID_SISTEMA_CONTA, 0))), SENHA);
		// The user's only role belongs to client 1, so choosing client 405 fails.
		assertErroDeSelecao(ID_SISTEMA_CONTA + "/" + ID_CLIENTE_405, tokenUsuario);
		// Choosing client 1 succeeds, but the answer does not mark the user as an administrator.
		JsonNode resposta = json(chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + ID_SISTEMA_CONTA + "/" + ID_CLIENTE, null, tokenUsuario));
		// asBoolean(true) defaults to true, so a missing flag fails the assertion instead of
		// passing as false.
		assertFalse(resposta.path("ehAdminSeltebex").asBoolean(true), resposta.toString());
		assertFalse(dadosPorSistema(resposta.path("tokenJwt").asText()).path(ID_SISTEMA_CONTA).path("ehAdminSeltebex").asBoolean(true));
	}

	private void assertErroDeSelecao(String caminho, String token) {
		JsonNode resposta = json(chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + caminho, null, token));
		// On failure, tokenJwt must be present as JSON null. A missing field reads as a missing
		// node, whose isNull is false, so that case would fail too.
		assertTrue(resposta.path("tokenJwt").isNull(), resposta.toString());
		// path(0) on the message list does not throw when the list is empty; the text is then
		// empty and the comparison fails.
		assertEquals("Erro ao tentar selecionar cliente", resposta.path("esMensagens").path("mensagens").path(0).path("mensagem").asText());
	}

	@Test
	void consultaPublicaDeClientePorId() {
		// With a single path segment and no token, the same route returns the client record
		// itself.
		JsonNode cliente = json(chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + ID_CLIENTE, null, null));
		assertEquals("Exemplo Software", cliente.path("nome").asText());
		assertEquals(1, cliente.path("idNoSca").asInt());

		ResponseEntity<String> desconhecido = chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + UUID.randomUUID(), null, null);
		// An unknown id still answers 200, with an empty or blank body instead of an error.
		assertEquals(200, desconhecido.getStatusCode().value());
		assertTrue(desconhecido.getBody() == null || desconhecido.getBody().isBlank());
	}

	@Test
	void listarSistemasComLicencaValidaEFiltroPorCliente() {
		String token = logarAdmin();

		// Only systems with a current licence are listed, so eSocial must be absent.
		List<String> sistemas = json(chamar(HttpMethod.GET, "/listarSistemas", null, token)).findValuesAsText("idSistema");
		assertTrue(sistemas.containsAll(List.of(ID_SISTEMA_CONTA, ID_SISTEMA_ALMOX)), sistemas.toString());
		assertFalse(sistemas.contains(ID_SISTEMA_ESOCIAL), sistemas.toString());

		// The idNoSca header narrows the result to one client's systems and that client's
		// instances.
		JsonNode doCliente405 = json(comCabecalho("/listarSistemas", token, "idNoSca", "405"));
		assertEquals(List.of(ID_SISTEMA_CONTA), doCliente405.findValuesAsText("idSistema"));
		assertEquals(List.of(ID_CLIENTE_405), doCliente405.path(0).path("instancias").findValuesAsText("idCliente"));
		// An idNoSca that belongs to no client gives an empty array.
		assertEquals(0, json(comCabecalho("/listarSistemas", token, "idNoSca", "987654")).size());
	}

	@Test
	void listarSistemasSemLoginDevolveSoOConta() {
		JsonNode sistemas = json(chamar(HttpMethod.GET, "/listarSistemasSemLogin", null, null));

		assertEquals(List.of(ID_SISTEMA_CONTA), sistemas.findValuesAsText("idSistema"));
		// The public list holds only Conta, and the URL of its first instance must end in /conta.
		assertTrue(sistemas.path(0).path("instancias").path(0).path("url").asText().endsWith("/conta"), sistemas.toString());
	}

	private ResponseEntity<String> comCabecalho(String caminho, String token, String nome, String valor) {
		HttpHeaders cabecalhos = new HttpHeaders();
		// Built by hand, so that the extra header travels together with the bearer token.
		cabecalhos.setBearerAuth(token);
		cabecalhos.set(nome, valor);
		return rest.exchange(caminho, HttpMethod.GET, new HttpEntity<>(cabecalhos), String.class);
	}

	private static JsonNode dadosPorSistema(String token) throws Exception {
		// Takes the middle, payload segment of the JWT and decodes it with the URL-safe Base64
		// decoder, without verifying the signature. For example, a token h.p.s gives the JSON
		// decoded from p.
		return JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1])).path("dadosPorSistema");
	}
}
