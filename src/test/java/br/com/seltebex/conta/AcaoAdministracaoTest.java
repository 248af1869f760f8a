/*
 * Integration tests that drive the /acoes endpoints over HTTP with an administrator token from
 * logarAdmin. The first test reads the module, root, child and parent-option lists and one
 * action's details, then creates, updates and deletes a throwaway action, checking each step both
 * by the returned messages and by reading the ACAO table through consultar. The second test checks
 * three refusals: a POST reusing an existing idAcao, a PUT for an unknown idAcao, and a DELETE of
 * an action that has children.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** The actions catalogue (/acoes), for a vendor administrator of the Conta system. */
class AcaoAdministracaoTest extends AdministracaoTesteBase {

	/** Conta's root action "Administração", parent of the Usuários action. */
	private static final String ID_ACAO_ADMINISTRACAO = "f9eaae54-f812-5959-7d39-0133483849e4";

	@Test
	void consultaCriaAlteraEExcluiUmaAcao() {
		String token = logarAdmin();

		assertTrue(valores(json(chamar(HttpMethod.GET, "/acoes/modulos", null, token))).contains(ID_SISTEMA_CONTA));
		assertTrue(json(chamar(HttpMethod.GET, "/acoes/raiz/" + ID_SISTEMA_CONTA, null, token)).toString().contains(ID_ACAO_ADMINISTRACAO));
		assertTrue(json(chamar(HttpMethod.GET, "/acoes/filhos/" + ID_ACAO_ADMINISTRACAO, null, token)).toString().contains(ID_ACAO_USUARIOS));
		assertTrue(valores(json(chamar(HttpMethod.GET, "/acoes/acoes-pais/" + ID_SISTEMA_CONTA, null, token))).contains(ID_ACAO_ADMINISTRACAO));
		assertEquals("br.com.seltebex.conta.view.ContaUsuarioRest", json(chamar(HttpMethod.GET, "/acoes/" + ID_ACAO_USUARIOS, null, token)).get("classe").asText());
		assertEquals("Conta Exemplo", json(chamar(HttpMethod.GET, "/acoes/modulo/" + ID_SISTEMA_CONTA, null, token)).get("descricaoModulo").asText());

		// A random idAcao keeps repeated runs from colliding with rows left by earlier ones.
		String idAcao = UUID.randomUUID().toString();
		// Copied into a HashMap because Map.of is immutable and descricao is replaced before the
		// PUT.
		Map<String, Object> acao = new HashMap<>(Map.of("idAcao", idAcao, "idModulo", ID_SISTEMA_CONTA, "idAcaoPai", ID_ACAO_ADMINISTRACAO,
				"descricao", "Ação de teste", "ordem", 990, "link", "/teste"));
		assertEquals(List.of("Registro inserido com sucesso"), mensagens(chamar(HttpMethod.POST, "/acoes", acao, token)));
		// The new action must appear among its parent's children straight after the insert.
		assertTrue(json(chamar(HttpMethod.GET, "/acoes/filhos/" + ID_ACAO_ADMINISTRACAO, null, token)).toString().contains(idAcao));

		acao.put("descricao", "Ação alterada");
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(chamar(HttpMethod.PUT, "/acoes", acao, token)));
		// Reading the row directly confirms the update reached the table, not just the response.
		assertEquals("Ação alterada", consultar("SELECT DESCRICAO FROM ACAO WHERE IDACAO = ?::uuid", idAcao));

		assertEquals(List.of("Registro excluído com sucesso"), mensagens(chamar(HttpMethod.DELETE, "/acoes/" + idAcao, null, token)));
		// A null from consultar means no row is left for this id.
		assertNull(consultar("SELECT IDACAO FROM ACAO WHERE IDACAO = ?::uuid", idAcao));
	}

	@Test
	void acoesRecusamIdRepetidoIdInexistenteEPaiComFilhos() {
		String token = logarAdmin();
		// ID_ACAO_USUARIOS already exists, so inserting it again must be refused with exactly one
		// message.
		Map<String, Object> repetida = Map.of("idAcao", ID_ACAO_USUARIOS, "idModulo", ID_SISTEMA_CONTA, "descricao", "Repetida", "ordem", 1);
		assertEquals(List.of("Já existe uma ação com este idAcao"), mensagens(chamar(HttpMethod.POST, "/acoes", repetida, token)));

		Map<String, Object> inexistente = Map.of("idAcao", UUID.randomUUID().toString(), "idModulo", ID_SISTEMA_CONTA, "descricao", "Nova", "ordem", 1);
		assertEquals(List.of("Não existe uma ação com este idAcao para ser alterado"), mensagens(chamar(HttpMethod.PUT, "/acoes", inexistente, token)));

		JsonNode excluir = json(chamar(HttpMethod.DELETE, "/acoes/" + ID_ACAO_ADMINISTRACAO, null, token));
		assertEquals(List.of("Não é possivel excluir uma ação que possui filhos"), mensagens(excluir));
		// The refused delete must leave the parent row with its original description.
		assertEquals("Administração", consultar("SELECT DESCRICAO FROM ACAO WHERE IDACAO = ?::uuid", ID_ACAO_ADMINISTRACAO));
	}
}
