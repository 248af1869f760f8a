/*
 * Exercises the data-protection policy endpoints over HTTP, using rows inserted straight into the
 * POLITICA table. Each test makes its own policies with random keys, so no test depends on
 * another's rows. The public list and the single-policy read are checked without a token; the
 * select list, the key lookup and the update are checked with an administrator token. Error
 * answers are read through primeiraMensagem, which accepts the message list either at the top
 * level or wrapped in esMensagens.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.persistence.papel.cache.PapelAcaoGerenciadorDeCache;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Data-protection policies, read and administered. */
class ProtecaoDadosTest extends ContaTesteBase {

	/**
	 * Message the service gives for an unknown id or key, on reads and on updates alike.
	 */
	private static final String NAO_ENCONTRADA = "Política não encontrada.";

	/** A policy created by the given user; modelo may be null. */
	private static String criarPolitica(String chave, String modelo, String idUsuario) {
		// A fresh id on each call keeps this test's policy apart from any others in the shared
		// database.
		String id = UUID.randomUUID().toString();
		// Positional insert, so the argument order must follow POLITICA's column order; the same
		// user fills both user columns, each next to a NOW() timestamp.
		executar("INSERT INTO POLITICA VALUES (?::uuid, ?, ?, ?, ?::uuid, NOW(), ?::uuid, NOW())", id, "Política " + chave, chave, modelo, idUsuario, idUsuario);
		return id;
	}

	private static String primeiraMensagem(ResponseEntity<String> resposta) {
		JsonNode corpo = json(resposta);
		// Error bodies come in two shapes, and when esMensagens is present the list sits one level
		// deeper. For example, {"esMensagens":{"mensagens":[{"mensagem":"X"}]}} and
		// {"mensagens":[{"mensagem":"X"}]} both give X. Only the first message is read.
		return (corpo.has("esMensagens") ? corpo.path("esMensagens") : corpo).path("mensagens").get(0).path("mensagem").asText();
	}

	/**
	 * Returns true at the first item whose field, read as text, equals valor; an empty list gives
	 * false.
	 */
	private static boolean contem(JsonNode lista, String campo, String valor) {
		for (JsonNode item : lista) {
			if (valor.equals(item.path(campo).asText())) {
				return true;
			}
		}
		return false;
	}

	@Test
	void politicasLidasSemLogin() {
		String chave = "privacidade-" + UUID.randomUUID();
		String comModelo = criarPolitica(chave, "<p>texto</p>", ID_ADMIN);
		// A policy with a null model must stay out of the public list, which is checked next.
		String semModelo = criarPolitica("rascunho-" + UUID.randomUUID(), null, ID_ADMIN);

		// Called with no token, because the list must be readable without login.
		JsonNode politicas = json(chamar(HttpMethod.GET, "/protecao-dados/politica", null, null)).path("politicas");
		assertTrue(contem(politicas, "idPolitica", comModelo));
		assertTrue(!contem(politicas, "idPolitica", semModelo));

		JsonNode politica = json(chamar(HttpMethod.GET, "/protecao-dados/politica/" + comModelo, null, null)).path("politica");
		assertEquals("<p>texto</p>", politica.path("modelo").asText());
		// The creator's name is compared with the USUARIO row rather than a fixed text, so the
		// check follows whatever the seed data holds.
		assertEquals(consultar("SELECT NOME FROM USUARIO WHERE IDUSUARIO = ?::uuid", ID_ADMIN), politica.path("nomeUsuarioCriador").asText());
		// The creation date must be formatted as two-digit day, two-digit month, four-digit year,
		// then the time to the second.
		assertTrue(politica.path("dataCriacao").asText().matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2}"));

		// A random id matches no policy, so the read returns the not-found message instead of a
		// policy.
		assertEquals(NAO_ENCONTRADA, primeiraMensagem(chamar(HttpMethod.GET, "/protecao-dados/politica/" + UUID.randomUUID(), null, null)));
	}

	@Test
	void administradorDoFornecedorBuscaEAlteraPoliticas() {
		String token = logarAdmin();
		String chave = "termos-" + UUID.randomUUID();
		String id = criarPolitica(chave, "v1", ID_ADMIN);

		// The select list exposes each policy's id under the field valor.
		assertTrue(contem(json(chamar(HttpMethod.GET, "/protecao-dados/politicas-select", null, token)), "valor", id));
		assertEquals(id, json(chamar(HttpMethod.GET, "/protecao-dados/politica/buscar-chave/" + chave, null, token)).path("politica").path("idPolitica").asText());
		// The prefix makes a key that no policy has.
		assertEquals(NAO_ENCONTRADA, primeiraMensagem(chamar(HttpMethod.GET, "/protecao-dados/politica/buscar-chave/nenhuma-" + chave, null, token)));

		// The update body wraps the new model in a politica object.
		JsonNode gravou = json(chamar(HttpMethod.PUT, "/protecao-dados/politica/" + id, Map.of("politica", Map.of("modelo", "v2")), token));
		assertEquals("SUCESSO", gravou.path("mensagens").get(0).path("tipo").asText());
		// The update is confirmed in the database, not only by the success message.
		assertEquals("v2", consultar("SELECT MODELO FROM POLITICA WHERE IDPOLITICA = ?::uuid", id));
		// Updating an unknown id answers with the same not-found message as the reads.
		assertEquals(NAO_ENCONTRADA, primeiraMensagem(chamar(HttpMethod.PUT, "/protecao-dados/politica/" + UUID.randomUUID(), Map.of("politica", Map.of("modelo", "v3")), token)));
	}

	@Test
	void soOAdministradorDoFornecedorAdministraPoliticas() {
		// The client administrator holds one new level-1 role in the Conta system, and the test
		// expects that role to lack the right to edit policies.
		String idAdministradorCliente = criarUsuario("Administrador Cliente Politicas", "N", cpf(), criarPapel(ID_SISTEMA_CONTA, 1));
		// The role is inserted straight into the database, bypassing the application's role-action
		// cache. The cache is therefore flagged here, before the logins below.
		PapelAcaoGerenciadorDeCache.marcarCacheParaAtualizar();
		String idPolitica = criarPolitica("fixa-" + UUID.randomUUID(), "original", ID_ADMIN);

		// Two cases, the client administrator and a user with no role, and both must be refused in
		// the same way.
		for (String idUsuario : new String[] { idAdministradorCliente, criarUsuario("Usuario Sem Papel Politicas", "N", cpf()) }) {
			String token = logar(login(idUsuario), SENHA);
			ResponseEntity<String> resposta = chamar(HttpMethod.PUT, "/protecao-dados/politica/" + idPolitica, Map.of("politica", Map.of("modelo", "alterado")), token);
			// The refusal comes back as status 400 carrying a message.
			assertEquals(400, resposta.getStatusCode().value());
			assertEquals("Usuário sem permissão para esta ação", primeiraMensagem(resposta));
		}
		// Without a token, the select list answers 401.
		assertEquals(401, chamar(HttpMethod.GET, "/protecao-dados/politicas-select", null, null).getStatusCode().value());
		// Neither refused update changed the stored model.
		assertEquals("original", consultar("SELECT MODELO FROM POLITICA WHERE IDPOLITICA = ?::uuid", idPolitica));
	}
}
