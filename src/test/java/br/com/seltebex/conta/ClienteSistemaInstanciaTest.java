/*
 * Drives the /cliente and /sistema-instancia endpoints over HTTP as the administrator, then checks
 * the results both in the JSON responses and directly in the database. Each test logs in with
 * logarAdmin and calls clienteProprio with an IDNOSCA, using the client id it returns. Searches
 * are filtered on that number or on names the test itself sets, so totals and orderings can be
 * asserted exactly. Writes go through PUT and are read back with consultar. The helper nomes turns
 * a page's registros array into a list of names, so ordering and paging are compared as whole
 * lists.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Client administration (/cliente) and system-instance administration (/sistema-instancia), on clients of their own. */
class ClienteSistemaInstanciaTest extends AdministracaoTesteBase {

	/**
	 * Base IDNOSCA for this class's clients. The tests use it and the offsets +3, +4 and +5, so
	 * each scenario searches its own client.
	 */
	private static final int IDNOSCA = 50503;

	@Test
	void listaBuscaERenomeiaUmCliente() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);

		// The search term is the IDNOSCA itself and the ordering key is qualified as
		// cliente.idNoSca. Exactly one record is asserted, so the search must match no other
		// client.
		JsonNode pagina = json(chamar(HttpMethod.GET, "/cliente?numeroPaginaAtual=1&registrosPorPagina=10&ordenacao=cliente.idNoSca&busca=" + IDNOSCA, null, token))
				.get("paginaClientes");
		assertEquals(1, pagina.get("quantidadeTotal").asInt());
		assertEquals(idCliente, pagina.get("registros").get(0).get("idCliente").asText());
		assertEquals(IDNOSCA, json(chamar(HttpMethod.GET, "/cliente/" + idCliente, null, token)).get("cliente").get("idNoSca").asInt());

		// The name is read before the PUT, so the audit row below can be checked against the value
		// it replaced.
		Object nomeAnterior = consultar("SELECT NOME FROM CLIENTE WHERE IDCLIENTE = ?::uuid", idCliente);
		// The name is sent with spaces around it; the next assertion shows it is stored trimmed.
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(chamar(HttpMethod.PUT, "/cliente/" + idCliente, Map.of("cliente", Map.of("nome", "  Entidade Renomeada  ")), token)));
		assertEquals("Entidade Renomeada", consultar("SELECT NOME FROM CLIENTE WHERE IDCLIENTE = ?::uuid", idCliente));
		// The update's audit keeps every changed field, the name with its old value among them.
		assertEquals(nomeAnterior, consultar("SELECT C.VALORANTERIOR FROM LOGCAMPO C JOIN LOG L ON L.IDLOG = C.IDLOG WHERE L.VALORCHAVEPRIMARIA = ?"
				+ " AND C.NOMECAMPO = 'nome' AND C.VALORNOVO = 'Entidade Renomeada' AND EXISTS (SELECT 1 FROM LOGCAMPO D WHERE D.IDLOG = L.IDLOG AND D.NOMECAMPO = 'dataAtualizacao')", idCliente));
	}

	@Test
	void clienteValidaNomeEIdInexistente() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA + 3);
		String nome = (String) consultar("SELECT NOME FROM CLIENTE WHERE IDCLIENTE = ?::uuid", idCliente);

		// An empty cliente object gives the required-name message. A name of 101 characters gives
		// the length message, so 100 is the largest accepted length.
		assertEquals(List.of("Nome é obrigatório."), mensagens(chamar(HttpMethod.PUT, "/cliente/" + idCliente, Map.of("cliente", Map.of()), token)));
		assertEquals(List.of("Nome excede o tamanho máximo (100)."), mensagens(chamar(HttpMethod.PUT, "/cliente/" + idCliente, Map.of("cliente", Map.of("nome", "x".repeat(101))), token)));
		// Neither refused update changed the stored name.
		assertEquals(nome, consultar("SELECT NOME FROM CLIENTE WHERE IDCLIENTE = ?::uuid", idCliente));
		// A random UUID matches no client, so both PUT and GET return the not-found message.
		String outro = UUID.randomUUID().toString();
		assertEquals(List.of("Cliente não encontrado."), mensagens(chamar(HttpMethod.PUT, "/cliente/" + outro, Map.of("cliente", Map.of("nome", "X")), token)));
		assertEquals(List.of("Cliente não encontrado."), mensagens(chamar(HttpMethod.GET, "/cliente/" + outro, null, token)));
	}

	@Test
	void listaDeClientesPaginadaEOrdenada() {
		String token = logarAdmin();
		// Two clients are renamed so that a search for "ordem cinco" matches exactly these two.
		// The search text is lowercase while the names are capitalised, so the match must ignore
		// case.
		chamar(HttpMethod.PUT, "/cliente/" + clienteProprio(IDNOSCA + 4), Map.of("cliente", Map.of("nome", "Ordem Cinco Beta")), token);
		chamar(HttpMethod.PUT, "/cliente/" + clienteProprio(IDNOSCA + 5), Map.of("cliente", Map.of("nome", "Ordem Cinco Alfa")), token);
		String busca = "/cliente?busca=ordem cinco";

		// With one record per page and name descending, page 1 holds Beta and page 2 holds Alfa.
		// quantidadeTotal counts both matches, not just the page size.
		JsonNode pagina1 = json(chamar(HttpMethod.GET, busca + "&ordenacao=nome desc&numeroPaginaAtual=1&registrosPorPagina=1", null, token)).get("paginaClientes");
		assertEquals(2, pagina1.get("quantidadeTotal").asInt());
		assertEquals(List.of("Ordem Cinco Beta"), nomes(pagina1));
		assertEquals(List.of("Ordem Cinco Alfa"), nomes(json(chamar(HttpMethod.GET, busca + "&ordenacao=nome desc&numeroPaginaAtual=2&registrosPorPagina=1", null, token)).get("paginaClientes")));
		// with no ordering given the list is ordered by name
		assertEquals(List.of("Ordem Cinco Alfa", "Ordem Cinco Beta"), nomes(json(chamar(HttpMethod.GET, busca, null, token)).get("paginaClientes")));
	}

	@Test
	void listaBuscaEAlteraUmaInstanciaComoUmaTelaEncadeia() {
		String token = logarAdmin();
		clienteProprio(IDNOSCA);

		// The instance list is searched by an instance name built from the client's IDNOSCA, and
		// exactly one match is expected.
		JsonNode lista = json(chamar(HttpMethod.GET, "/sistema-instancia?numeroPaginaAtual=1&registrosPorPagina=10&ordenacao=instancia.nome&busca=Processos Entidade " + IDNOSCA,
				null, token)).get("paginaInstancias");
		assertEquals(1, lista.get("quantidadeTotal").asInt());
		// The list returns idInstanciaSistema, and the detail GET on it returns the instance's own
		// idSistemaInstancia. The two differ, and the PUT below uses the second.
		String idInstanciaSistema = lista.get("registros").get(0).get("idInstanciaSistema").asText();
		JsonNode instancia = json(chamar(HttpMethod.GET, "/sistema-instancia/" + idInstanciaSistema, null, token)).get("sistemaInstancia");
		String idSistemaInstancia = instancia.get("idSistemaInstancia").asText();
		assertNotEquals(idInstanciaSistema, idSistemaInstancia);
		// The instance found belongs to the system ID_SISTEMA_TRAMITE.
		assertEquals(ID_SISTEMA_TRAMITE, instancia.get("idSistema").asText());

		// The URL is sent with spaces around it and is read back trimmed.
		ResponseEntity<String> alterada = chamar(HttpMethod.PUT, "/sistema-instancia/" + idSistemaInstancia,
				Map.of("sistemaInstancia", Map.of("nome", "Processos Entidade " + IDNOSCA + " nova", "url", " https://processos.example ")), token);
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(alterada));
		assertEquals("https://processos.example", consultar("SELECT URL FROM SISTEMAINSTANCIA WHERE IDSISTEMAINSTANCIA = ?::uuid", idSistemaInstancia));
		// The lookup by IDNOSCA, called without a token, already returns the new URL.
		assertTrue(chamar(HttpMethod.GET, "/sistema-instancia/url-sistemas-id-no-sca/" + IDNOSCA, null, null).getBody().contains("https://processos.example"));
	}

	@Test
	void instanciaValidaNomeUrlIdEOrdenacao() {
		String token = logarAdmin();
		clienteProprio(IDNOSCA);
		// The instance id is taken from any role of this client in ID_SISTEMA_TRAMITE. consultar
		// keeps only the first row anyway.
		String idSistemaInstancia = consultar("SELECT IDSISTEMAINSTANCIA FROM PAPEL WHERE IDCLIENTE = (SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?) AND IDSISTEMA = ?::uuid LIMIT 1",
				IDNOSCA, ID_SISTEMA_TRAMITE).toString();
		String caminho = "/sistema-instancia/" + idSistemaInstancia;

		// With neither field sent, both messages come back in one list, name first and then URL.
		assertEquals(List.of("Nome é obrigatório.", "URL é obrigatório."), mensagens(chamar(HttpMethod.PUT, caminho, Map.of("sistemaInstancia", Map.of()), token)));
		assertEquals(List.of("URL excede o tamanho máximo (100)."), mensagens(chamar(HttpMethod.PUT, caminho,
				Map.of("sistemaInstancia", Map.of("nome", "N", "url", "https://" + "x".repeat(100))), token)));
		assertEquals(List.of("Sistema instância não encontrado."), mensagens(chamar(HttpMethod.PUT, "/sistema-instancia/" + UUID.randomUUID(),
				Map.of("sistemaInstancia", Map.of("nome", "N", "url", "u")), token)));
		assertEquals(List.of("Sistema instância não encontrado."), mensagens(chamar(HttpMethod.GET, "/sistema-instancia/" + UUID.randomUUID(), null, token)));

		// An ordering value with extra SQL text appended is refused with status 400 and the
		// invalid-ordering message.
		ResponseEntity<String> injecao = chamar(HttpMethod.GET, "/sistema-instancia?ordenacao=instancia.nome; DELETE", null, token);
		assertEquals(400, injecao.getStatusCode().value());
		assertEquals(List.of("Ordenação inválida"), mensagens(injecao));
	}

	@Test
	void listaDeInstanciasPaginadaEOrdenada() {
		String token = logarAdmin();
		// For each of two clients, its Tramite instance is renamed and given a distinct URL. +4
		// becomes Beta and +5 becomes Alfa, so name order is the reverse of IDNOSCA order.
		for (int idNoSca : new int[] { IDNOSCA + 4, IDNOSCA + 5 }) {
			clienteProprio(idNoSca);
			String idSistemaInstancia = consultar("SELECT IDSISTEMAINSTANCIA FROM PAPEL WHERE IDCLIENTE = (SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?) AND IDSISTEMA = ?::uuid LIMIT 1",
					idNoSca, ID_SISTEMA_TRAMITE).toString();
			chamar(HttpMethod.PUT, "/sistema-instancia/" + idSistemaInstancia, Map.of("sistemaInstancia",
					Map.of("nome", idNoSca == IDNOSCA + 4 ? "Instancia Cinco Beta" : "Instancia Cinco Alfa", "url", "https://" + idNoSca + ".example")), token);
		}
		String busca = "/sistema-instancia?busca=instancia cinco";

		// This ordering uses the qualified key instancia.nome with an uppercase DESC.
		JsonNode pagina1 = json(chamar(HttpMethod.GET, busca + "&ordenacao=instancia.nome DESC&numeroPaginaAtual=1&registrosPorPagina=1", null, token)).get("paginaInstancias");
		assertEquals(2, pagina1.get("quantidadeTotal").asInt());
		assertEquals(List.of("Instancia Cinco Beta"), nomes(pagina1));
		assertEquals(List.of("Instancia Cinco Alfa"), nomes(json(chamar(HttpMethod.GET, busca + "&ordenacao=instancia.nome DESC&numeroPaginaAtual=2&registrosPorPagina=1", null, token))
				.get("paginaInstancias")));
		// with no ordering given the list is ordered by name
		assertEquals(List.of("Instancia Cinco Alfa", "Instancia Cinco Beta"), nomes(json(chamar(HttpMethod.GET, busca, null, token)).get("paginaInstancias")));
	}

	/**
	 * Collects the nome of each entry in the page's registros array in response order.
	 */
	private static List<String> nomes(JsonNode pagina) {
		List<String> nomes = new ArrayList<>();
		pagina.get("registros").forEach(registro -> nomes.add(registro.get("nome").asText()));
		return nomes;
	}
}
