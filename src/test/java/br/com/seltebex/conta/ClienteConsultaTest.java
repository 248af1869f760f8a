/*
 * Integration tests of client and system-instance lookups over HTTP, most of them without a token
 * and some with the administrator's. get asserts status 200 and returns the raw body, so a test
 * can compare plain-text answers directly or parse JSON with lerJson; campo and campoDeTexto turn
 * JSON arrays into string lists. Expected values come from the client ID_CLIENTE, which has
 * IDNOSCA 1, and its system instances as already stored in the test database.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Client lookups, URL lists, the external menu and eProcessos links, as other systems call them. */
class ClienteConsultaTest extends ContaTesteBase {

	private static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";
	private static final String ID_SISTEMA_TRAMITE = "fe5fa9aa-90dd-d42f-ba3b-5769505bdc78";

	/**
	 * A wrong status puts the body into the assertion message.
	 */
	private String get(String caminho, String token) {
		ResponseEntity<String> resposta = chamar(HttpMethod.GET, caminho, null, token);
		assertEquals(200, resposta.getStatusCode().value(), resposta.getBody());
		return resposta.getBody();
	}

	private static List<String> campo(JsonNode lista, String nome) {
		List<String> valores = new ArrayList<>();
		lista.forEach(item -> valores.add(item.path(nome).asText()));
		return valores;
	}

	@Test
	void consultasDeClientePeloCodigoSca() {
		// The id comes back as a JSON string, hence the surrounding quotes, while the client name
		// comes back as plain text.
		assertEquals("\"" + ID_CLIENTE + "\"", get("/idcliente-por-idnosca/1", null));
		assertEquals("Exemplo Software", get("/nome-cliente-por-idcliente/" + ID_CLIENTE, null));
		assertEquals(ID_CLIENTE, lerJson(get("/cliente/cliente-por-idnosca/1", null)).path("idCliente").asText());
		// The same endpoint accepts either the IDNOSCA or the client UUID and returns the same
		// client.
		assertEquals(1, lerJson(get("/cliente/cliente-por-idnosca/" + ID_CLIENTE, null)).path("idNoSca").asInt());
		assertEquals("1", get("/cliente/id-sca/" + ID_CLIENTE, null));
		// An id with no client yields 0 rather than an error.
		assertEquals("0", get("/cliente/id-sca/00000000-0000-0000-0000-000000000007", null));
	}

	@Test
	void consultasDeClientePorUrlPorListaEPorSistema() {
		assertTrue(campoDeTexto(get("/cliente/id-cliente-por-sistema-url-id?url=https://localhost:4202&idSistema=" + ID_SISTEMA_ALMOX, null)).contains(ID_CLIENTE));
		JsonNode clientes = json(chamar(HttpMethod.POST, "/cliente/buscarClientes", Map.of("data", List.of(ID_CLIENTE)), null));
		assertEquals(List.of("Exemplo Software"), campo(clientes, "nome"));

		String token = logarAdmin();
		assertTrue(campo(lerJson(get("/cliente/sistemas/" + ID_CLIENTE, token)), "idSistema").containsAll(List.of(ID_SISTEMA_CONTA, ID_SISTEMA_ALMOX, ID_SISTEMA_TRAMITE)));
		assertEquals("https://localhost:4207", lerJson(get("/cliente/sistema-instancia/" + ID_CLIENTE + "/" + ID_SISTEMA_TRAMITE, token)).path("url").asText());
	}

	@Test
	void listasDeUrlsDosSistemasDoCliente() {
		// A CPF nobody has: every system of the client; the administrator's: none, he has a role in each.
		assertEquals(5, lerJson(get("/sistema-instancia/url-sistemas/" + ID_CLIENTE + "/00000000007", null)).size());
		assertEquals(0, lerJson(get("/sistema-instancia/url-sistemas/" + ID_CLIENTE + "/administrad", null)).size());

		JsonNode porSca = lerJson(get("/sistema-instancia/url-sistemas-id-no-sca/1", null));
		// Both lists are sorted before comparing so the order the endpoint returns does not
		// matter.
		assertEquals(List.of("https://localhost:4202/almoxarifado", "https://localhost:4207/tramitacaoProcesso").stream().sorted().toList(),
				campo(porSca, "url").stream().sorted().toList());
	}

	@Test
	void menuExternoELinksDoEProcessosSemSessao() {
		// Menu names are compared as an ordered list, so the endpoint's ordering is part of what
		// is tested.
		assertEquals(List.of("Abertura de Processos", "Consulta de Processos", "Consulta Anexo Assinado", "Esqueci Número do Processo"),
				campo(lerJson(get("/obterMenuPorSistema/" + ID_SISTEMA_TRAMITE, null)), "nome"));

		JsonNode links = lerJson(get("/cliente/link-externo-eprocesso/" + ID_CLIENTE, null)).path("acessoExterno");
		assertEquals("https://localhost:4207/#/abertura-processo/entidade/1", links.get(0).path("link").asText());
		assertEquals("aberturaprocesso", links.get(0).path("nome").asText());
		// Four links are expected; only the first is checked field by field.
		assertEquals(4, links.size());
	}

	/**
	 * For arrays of plain values, unlike campo, which reads a named field of each element.
	 */
	private static List<String> campoDeTexto(String corpo) {
		List<String> valores = new ArrayList<>();
		lerJson(corpo).forEach(item -> valores.add(item.asText()));
		return valores;
	}

	/**
	 * Wraps Jackson's checked exception in an unchecked one carrying the unparsed body, so lambdas
	 * and assertions can call it directly.
	 */
	private static JsonNode lerJson(String corpo) {
		try {
			return JSON.readTree(corpo);
		} catch (Exception e) {
			throw new IllegalStateException(corpo, e);
		}
	}
}
