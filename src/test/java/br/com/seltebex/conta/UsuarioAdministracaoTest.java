/*
 * Exercises the user endpoints over HTTP with helpers inherited from AdministracaoTesteBase. Each
 * test logs in as administrator, creates its own users and roles, and calls endpoints through
 * chamar. It then checks both the JSON answers (read through json, mensagens, valores and textos)
 * and the rows left in USUARIO and PAPELUSUARIO, read through consultar. Random six-character
 * suffixes in names keep a filtered search from matching rows left by other runs. Order matters in
 * several places: a role is granted before per-client listings are expected to show the user, and
 * later logins confirm the effect of blocking and of password changes.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Creating and listing users, users per client, public and paged user lookups, the e-mail forwarding preference and changing one's own password. */
class UsuarioAdministracaoTest extends AdministracaoTesteBase {

	/**
	 * Client code passed to clienteProprio; the same number is part of the client name searched at
	 * /usuarios/carregar-clientes and comes back as codigoCliente from dados-basicos-usuario-log.
	 */
	private static final int IDNOSCA = 50501;

	/**
	 * A new user is found by name in /listarUsuarios and can log in with SENHA_USUARIO. The filter
	 * is sent upper-cased while the name was created mixed-case, so the search must ignore case.
	 * With no filter at all the list is expected to be empty, not to hold every user.
	 */
	@Test
	void criaUsuarioQueApareceNaListaEConsegueLogar() {
		String token = logarAdmin();
		// The random suffix makes exactly one row match the filter even when earlier runs left
		// other users named Zeferino.
		String nome = "Zeferino " + UUID.randomUUID().toString().substring(0, 6);
		String idUsuario = criarUsuario(token, nome);

		JsonNode lista = json(chamar(HttpMethod.GET, "/listarUsuarios?filtro=" + nome.toUpperCase(), null, token));
		assertEquals(1, lista.size());
		assertEquals(idUsuario, lista.get(0).get("idUsuario").asText());
		assertNotNull(logar(login(idUsuario), SENHA_USUARIO));
		assertEquals(0, json(chamar(HttpMethod.GET, "/listarUsuarios", null, token)).size());
	}

	/**
	 * Validation of /criarUsuario in three rounds: several field errors come back together in one
	 * answer and nothing is saved; a 14-digit document is judged as a CNPJ; then an existing
	 * user's login, CPF and apelido are all reported as duplicates.
	 */
	@Test
	void criarUsuarioRecusaCamposInvalidosEDuplicados() {
		String token = logarAdmin();
		List<String> erros = mensagens(chamar(HttpMethod.POST, "/criarUsuario",
				Map.of("nome", " ", "cpf", "12345678900", "apelido", "apelido-invalido-5", "login", "sem-arroba", "senha", "fraca"), token));
		assertTrue(erros.containsAll(List.of("O campo Nome é obrigatório", "CPF informado não é válido", "Login deve ser um email válido",
				"A senha nova deve ter no mínimo 8 caracteres")), erros.toString());
		// The refused request must leave no row behind; this apelido is used only by requests that
		// fail, so a count of zero isolates it.
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIO WHERE APELIDO = 'apelido-invalido-5'"));

		// The cpf field holds 14 digits here, so the error names CNPJ rather than CPF.
		assertTrue(mensagens(chamar(HttpMethod.POST, "/criarUsuario",
				Map.of("nome", "N", "cpf", "11222333000180", "apelido", "apelido-invalido-5", "login", "a@b.example", "senha", SENHA_USUARIO), token))
				.contains("CNPJ informado não é válido"));

		String existente = criarUsuario(token, "Existente");
		String apelido = (String) consultar("SELECT APELIDO FROM USUARIO WHERE IDUSUARIO = ?::uuid", existente);
		// Every unique field of an existing user is reused; the assertion below fixes both the set
		// and the order of the three duplicate messages: login, CPF, apelido.
		erros = mensagens(chamar(HttpMethod.POST, "/criarUsuario", Map.of("nome", "Outro", "cpf", cpfDe(existente),
				"apelido", apelido, "login", login(existente), "senha", SENHA_USUARIO), token));
		assertEquals(List.of("Já existe um usuário com o login: " + login(existente), "Já existe um usuário com o CPF: " + cpfDe(existente),
				"Já existe um usuário com o apelido: " + apelido), erros);
	}

	/**
	 * Full cycle for one user within a client: grant two roles and find the user in the paged
	 * per-client listing. Next, check the client and system pickers and the role count, and rename
	 * the user through PUT /usuarios/{id}. Last, remove roles until the service refuses to drop
	 * the final one.
	 */
	@Test
	void administraUsuariosEPapeisDeUmCliente() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String sufixo = UUID.randomUUID().toString().substring(0, 6);
		String idUsuario = criarUsuario(token, "Josefa " + sufixo);
		String papel1 = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Primeiro " + sufixo, null, 0);
		// Two distinct roles are needed so that one can be removed and the removal of the other,
		// then the last, can be refused.
		String papel2 = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Segundo " + sufixo, null, 0);

		// A successful grant answers with an empty message list, not with a confirmation text.
		assertTrue(mensagens(chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel1, null, token)).isEmpty());
		assertTrue(mensagens(chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel2, null, token)).isEmpty());

		// filtroNomeUsuario is sent in lower case against a name created as Josefa, so this search
		// must ignore case too; the suffix keeps quantidadeTotal at 1.
		JsonNode lista = json(chamar(HttpMethod.GET, "/usuarios?idClienteSelecionado=" + idCliente + "&filtroNomeUsuario=josefa " + sufixo
				+ "&numeroPagina=1&quantidadePorPagina=10", null, token)).get("paginaUsuario");
		assertEquals(1, lista.get("quantidadeTotal").asInt());
		assertEquals(idUsuario, lista.get("registros").get(0).get("idUsuario").asText());
		assertEquals(login(idUsuario), json(chamar(HttpMethod.GET, "/usuarios/" + idUsuario, null, token)).get("usuario").get("login").asText());
		assertTrue(valores(json(chamar(HttpMethod.GET, "/usuarios/carregar-clientes?nome=Entidade " + IDNOSCA + "&numeroPaginaAtual=1&registrosPorPagina=10", null, token))
				.get("registros")).contains(idCliente));
		// containsAll allows the client to offer further systems besides the account and
		// process-tracking ones.
		assertTrue(valores(json(chamar(HttpMethod.GET, "/usuarios/carregar-sistemas/" + idCliente + "?numeroPaginaAtual=1&registrosPorPagina=10", null, token))
				.get("registros")).containsAll(List.of(ID_SISTEMA_CONTA, ID_SISTEMA_TRAMITE)));
		JsonNode papeis = json(chamar(HttpMethod.GET, "/usuarios/usuario-papeis?idUsuarioSelecionado=" + idUsuario + "&idCliente=" + idCliente
				+ "&numeroPaginaAtual=1&registrosPorPagina=10", null, token)).get("papeis");
		assertEquals(2, papeis.get("quantidadeTotal").asInt());

		// The body nests the fields under usuario and resends login and apelido, read from the
		// database so that they stay unchanged; only nome differs.
		JsonNode alterado = json(chamar(HttpMethod.PUT, "/usuarios/" + idUsuario, Map.of("usuario", Map.of("nome", "Josefa Alterada " + sufixo,
				"login", login(idUsuario), "apelido", consultar("SELECT APELIDO FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario))), token));
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(alterado));
		assertEquals("Josefa Alterada " + sufixo, consultar("SELECT NOME FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario));

		// Removing papel1 leaves papel2 as the only role, so the next removal is the last-role
		// case and must be refused with that exact message.
		assertTrue(mensagens(chamar(HttpMethod.DELETE, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel1, null, token)).isEmpty());
		assertEquals(List.of("Não é possível remover o último papel do usuário."),
				mensagens(chamar(HttpMethod.DELETE, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel2, null, token)));
		// The refusal must not delete anything: papel2 is still recorded for the user.
		assertEquals(papel2, consultar("SELECT IDPAPEL FROM PAPELUSUARIO WHERE IDUSUARIO = ?::uuid", idUsuario).toString());
	}

	/**
	 * /usuarios/bloqueado answers the bare text S or N and is called without a token. While the
	 * user is blocked, /validarLogin gives a null tokenJwt together with the message Usuário
	 * bloqueado.
	 */
	@Test
	void usuarioBloqueadoNaoLogaEDesbloqueadoSim() {
		String token = logarAdmin();
		String idUsuario = criarUsuario(token, "Bloqueavel");

		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(chamar(HttpMethod.PUT, "/usuarios/bloquear/" + idUsuario, null, token)));
		assertEquals("S", chamar(HttpMethod.GET, "/usuarios/bloqueado/" + idUsuario, null, null).getBody());
		ResponseEntity<String> recusado = chamar(HttpMethod.PUT, "/validarLogin", Map.of("login", login(idUsuario), "senha", SENHA_USUARIO), null);
		assertNull(json(recusado).get("tokenJwt").textValue());
		assertEquals(List.of("Usuário bloqueado"), mensagens(recusado));

		// The unblock answer is not checked; the N flag and the successful login below are the
		// proof.
		chamar(HttpMethod.PUT, "/usuarios/desbloquear/" + idUsuario, null, token);
		assertEquals("N", chamar(HttpMethod.GET, "/usuarios/bloqueado/" + idUsuario, null, null).getBody());
		assertNotNull(logar(login(idUsuario), SENHA_USUARIO));
	}

	/**
	 * PUT /usuarios/{id} reports a blank apelido and a missing login with one message each and
	 * changes nothing, as the unchanged name shows. A GET for a random id gives Usuário não
	 * encontrado.
	 */
	@Test
	void alterarEBuscarUsuarioAvisamDadosFaltantes() {
		String token = logarAdmin();
		String idUsuario = criarUsuario(token, "Sem Apelido");
		assertEquals(List.of("Apelido é obrigatório."), mensagens(chamar(HttpMethod.PUT, "/usuarios/" + idUsuario,
				Map.of("usuario", Map.of("nome", "X", "login", login(idUsuario), "apelido", "")), token)));
		// Here login is absent from the map altogether rather than blank, and it is still reported
		// with its own message.
		assertEquals(List.of("Login é obrigatório."), mensagens(chamar(HttpMethod.PUT, "/usuarios/" + idUsuario,
				Map.of("usuario", Map.of("nome", "X", "apelido", "qualquer")), token)));
		assertEquals("Sem Apelido", consultar("SELECT NOME FROM USUARIO WHERE IDUSUARIO = ?::uuid", idUsuario));
		assertEquals(List.of("Usuário não encontrado."), mensagens(chamar(HttpMethod.GET, "/usuarios/" + UUID.randomUUID(), null, token)));
	}

	/**
	 * Lookups made without a token. dados-basicos-usuario-log is read twice: before the user's
	 * first login ultimoLoginData is an empty string, and afterwards it identifies the user and
	 * the client through codigoCliente.
	 */
	@Test
	void consultasPublicasDeUsuario() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String idUsuario = criarUsuario(token, "Publico");
		// The lookups below are keyed by client, account system and CPF, so the user first gets a
		// role of the account system in this client.
		String papel = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Publico " + idUsuario, null, 0);
		chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel, null, token);
		String cpf = cpfDe(idUsuario);
		String dadosBasicos = "/usuarios/dados-basicos-usuario-log/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + cpf;
		assertEquals("", json(chamar(HttpMethod.GET, dadosBasicos, null, null)).get("ultimoLoginData").asText());
		logar(login(idUsuario), SENHA_USUARIO);

		assertEquals("Publico", chamar(HttpMethod.GET, "/usuarios/nome-usuario-por-idusuario/" + idUsuario, null, null).getBody());
		assertEquals(cpf, chamar(HttpMethod.GET, "/usuarios/cpf-por-idusuario/" + idUsuario, null, null).getBody());
		assertEquals(login(idUsuario), chamar(HttpMethod.GET, "/usuarios/login-usuario-por-idusuario/" + idUsuario, null, null).getBody());
		// Answers are plain text: a user created by the administrator is reported with the text
		// false.
		assertEquals("false", chamar(HttpMethod.GET, "/usuarios/verifica-usuario-cidadao/" + idUsuario, null, null).getBody());
		// This endpoint returns the id as a JSON string, so the raw body includes quotation marks,
		// unlike the plain-text answers above.
		assertEquals("\"" + idUsuario + "\"", chamar(HttpMethod.GET, "/usuarios/id-usuario/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + cpf, null, null).getBody());
		JsonNode dados = json(chamar(HttpMethod.GET, dadosBasicos, null, null));
		assertEquals(idUsuario, dados.get("idUsuario").asText());
		assertEquals(String.valueOf(IDNOSCA), dados.get("codigoCliente").asText());
		assertEquals(idUsuario, json(chamar(HttpMethod.GET, "/usuarios/cpf-por-login-usuario/" + login(idUsuario), null, null)).get("idUsuario").asText());
	}

	/**
	 * The forwarding flag is set through S or N in the path, by user id. It is read back by CPF,
	 * without a token, as the text true or false.
	 */
	@Test
	void preferenciaDeEncaminharEmail() {
		String token = logarAdmin();
		String idUsuario = criarUsuario(token, "Encaminha");
		String cpf = cpfDe(idUsuario);

		chamar(HttpMethod.PUT, "/usuarios/alterar-flag-encaminha-email/S/" + idUsuario, null, token);
		assertEquals("true", chamar(HttpMethod.GET, "/usuarios/recebe-email-encaminhado/" + cpf, null, null).getBody());
		chamar(HttpMethod.PUT, "/usuarios/alterar-flag-encaminha-email/N/" + idUsuario, null, token);
		assertEquals("false", chamar(HttpMethod.GET, "/usuarios/recebe-email-encaminhado/" + cpf, null, null).getBody());
	}

	/**
	 * Three users with the same process-tracking role are listed by client and system. Ordered by
	 * name descending in pages of two, the total is 3, with C and B on page 1 and A on page 2. An
	 * unrecognised order word such as qualquer sorts ascending. A name filter matches despite
	 * accent and case, and listings over all levels are counted.
	 */
	@Test
	void consultasDeUsuariosPaginadasEOrdenadas() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String papel = criarPapelUsuario(token, idCliente, ID_SISTEMA_TRAMITE, "Tramite usuarios", null, 0);
		List<String> ids = new ArrayList<>();
		// Users are created out of alphabetical order (B, A, C) so that the results below prove
		// sorting rather than insertion order. ids keeps creation order, so ids.get(1) is Pagina
		// A.
		for (String nome : List.of("Pagina B", "Pagina A", "Pagina C")) {
			ids.add(criarUsuario(token, nome));
			chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + ids.get(ids.size() - 1) + "/" + papel, null, token);
		}
		String base = idCliente + "/" + ID_SISTEMA_TRAMITE;

		// The path holds client/system/page/size/order; page 1 of size 2 descending gives C, B,
		// and page 2 holds the remaining A.
		JsonNode pagina1 = json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/ordenado/" + base + "/1/2/DESC", null, token));
		assertEquals(3, pagina1.get("quantidadeTotal").asInt());
		assertEquals(List.of("Pagina C", "Pagina B"), textos(pagina1.get("registros")));
		assertEquals(List.of("Pagina A"), textos(json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/ordenado/" + base + "/2/2/DESC", null, token)).get("registros")));
		assertEquals(List.of("Pagina A", "Pagina B"), textos(json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/ordenado/" + base + "/1/2/qualquer", null, token)).get("registros")));
		// The filter "página b" matches "Pagina B" although it differs in accent and case.
		assertEquals(List.of("Pagina B"), textos(json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/" + base + "/1/10/página b", null, token)).get("registros")));
		assertEquals(3, json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/" + base + "/1/10", null, token)).get("quantidadeTotal").asInt());

		// In ascending order the first record is Pagina A (ids.get(1)), and its sistemas list
		// names the system by its display name, not by id.
		JsonNode multi = json(chamar(HttpMethod.GET, "/usuarios/usuario-multi-sistemas/ordenado/" + idCliente + "/1/10/ASC?idsSistemas=" + ID_SISTEMA_TRAMITE, null, token));
		assertEquals(ids.get(1), multi.get("registros").get(0).get("idUsuario").asText());
		assertEquals("Tramitação de Processos", multi.get("registros").get(0).get("sistemas").get(0).asText());
		// With idsSistemas left empty, the user's systems come back as plain text, here the single
		// system name.
		assertEquals("Tramitação de Processos", chamar(HttpMethod.GET, "/usuarios/usuario-sistemas/sistemas-usuario/" + idCliente + "/" + ids.get(0) + "?idsSistemas=", null, token).getBody());
		// todos: any level, so also the two users POST /licenca gives the new client's administrator role
		assertEquals(5, json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/todos/" + base + "/1/10", null, token)).get("quantidadeTotal").asInt());
		// The unpaged variant counts the same five users but returns a bare array instead of a
		// page object, hence size().
		assertEquals(5, json(chamar(HttpMethod.GET, "/usuarios/usuario-sistema/sem-paginacao/" + base, null, token)).size());

		// Logged in as the first created user, /usuario-data returns that user's creation time as
		// an offset date-time. Comparing Instants ignores any zone difference between the database
		// value and the JSON text.
		String tokenUsuario = logar(login(ids.get(0)), SENHA_USUARIO);
		Timestamp criacao = (Timestamp) consultar("SELECT DATACRIACAO FROM USUARIO WHERE IDUSUARIO = ?::uuid", ids.get(0));
		assertEquals(criacao.toInstant(), OffsetDateTime.parse(json(chamar(HttpMethod.GET, "/usuarios/usuario-data", null, tokenUsuario)).asText()).toInstant());
	}

	/**
	 * With the user's own token, validation passes with no messages and the change is confirmed.
	 * Afterwards the old password fails (logar gives null), and the new one works with either the
	 * login or the CPF as identifier.
	 */
	@Test
	void trocaAPropriaSenha() {
		String idUsuario = criarUsuario(logarAdmin(), "Troca Senha");
		String token = logar(login(idUsuario), SENHA_USUARIO);
		Map<String, String> corpo = Map.of("senhaAtual", SENHA_USUARIO, "senhaNova", "Nova#2024x", "senhaNovaConfirmacao", "Nova#2024x");

		assertTrue(mensagens(chamar(HttpMethod.POST, "/validarAlterarSenha", corpo, token)).isEmpty());
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(chamar(HttpMethod.POST, "/alterarSenha", corpo, token)));
		assertNull(logar(login(idUsuario), SENHA_USUARIO));
		assertNotNull(logar(login(idUsuario), "Nova#2024x"));
		assertNotNull(logar(cpfDe(idUsuario), "Nova#2024x"));
	}

	/**
	 * /validarAlterarSenha reports every problem at once: a wrong current password and a
	 * mismatched confirmation come together, in that order. Equal old and new passwords give a
	 * separate message. /alterarSenha applies the strength rules, and after its refusal the old
	 * password still works.
	 */
	@Test
	void trocaDeSenhaValidaSenhaAtualConfirmacaoERegras() {
		String idUsuario = criarUsuario(logarAdmin(), "Regras Senha");
		String token = logar(login(idUsuario), SENHA_USUARIO);

		assertEquals(List.of("Senha atual inválida", "Senha nova e confirmação são diferentes"), mensagens(chamar(HttpMethod.POST, "/validarAlterarSenha",
				Map.of("senhaAtual", "errada", "senhaNova", "Nova#2024x", "senhaNovaConfirmacao", "Outra#2024x"), token)));
		assertEquals(List.of("Senha atual e a nova são iguais"), mensagens(chamar(HttpMethod.POST, "/validarAlterarSenha",
				Map.of("senhaAtual", SENHA_USUARIO, "senhaNova", SENHA_USUARIO, "senhaNovaConfirmacao", SENHA_USUARIO), token)));
		// "semregra" has 8 lowercase letters, so the 8-character minimum passes and only the
		// uppercase and symbol rules are expected to fail.
		List<String> erros = mensagens(chamar(HttpMethod.POST, "/alterarSenha",
				Map.of("senhaAtual", SENHA_USUARIO, "senhaNova", "semregra", "senhaNovaConfirmacao", "semregra"), token));
		assertTrue(erros.contains("A senha nova deve ter no mínimo 1 caracter em maiúsculo (ex: ABCDEF...)"), erros.toString());
		assertTrue(erros.contains("A senha nova deve ter no mínimo 1 símbolo (ex: !@#$%...)"), erros.toString());
		assertFalse(erros.contains("Registro atualizado com sucesso"));
		assertNotNull(logar(login(idUsuario), SENHA_USUARIO));
	}
}
