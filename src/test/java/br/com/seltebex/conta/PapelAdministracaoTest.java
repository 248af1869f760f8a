/*
 * Integration tests for role administration: each test logs in as the seeded admin, drives the
 * role endpoints over HTTP and checks the JSON replies against direct SQL reads of PAPEL and
 * PAPELACAO. Tests build their own roles and users on a client found by its IDNOSCA number, then
 * often log in as the new user to see what that user's roles now allow. Within a test the order of
 * calls matters, because later steps depend on links made earlier, such as which role a user holds
 * when a link is removed.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Roles, the authority level of a user and role lookups; a role's actions decide what its users may call. */
class PapelAdministracaoTest extends AdministracaoTesteBase {

	/**
	 * Client number used to find the seeded client; seeded role names end with it, e.g.
	 * "Administrador Conta da Entidade 50502".
	 */
	private static final int IDNOSCA = 50502;
	/**
	 * Message the server returns when the caller's roles lack the action or the permission level
	 * asked for.
	 */
	private static final String SEM_PERMISSAO = "Usuário sem permissão para esta ação";

	@Test
	void criaAlteraVinculaEApagaUmPapel() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		// Six random characters make role and user names unique per run, so name filters built
		// from this suffix match only what this test created.
		String sufixo = UUID.randomUUID().toString().substring(0, 6);
		// The instance id is read straight from the database so the instance endpoint's first
		// entry can be checked against it.
		String idInstancia = consultar("SELECT P.IDSISTEMAINSTANCIA FROM PAPEL P WHERE P.IDCLIENTE = ?::uuid AND P.IDSISTEMA = ?::uuid LIMIT 1",
				idCliente, ID_SISTEMA_TRAMITE).toString();

		assertEquals(List.of(idCliente), valores(json(chamar(HttpMethod.GET, "/carregar-clientes?nome=Entidade " + IDNOSCA
				+ "&numeroPaginaAtual=1&registrosPorPagina=10", null, token)).get("registros")));
		assertEquals(List.of(ID_SISTEMA_CONTA, ID_SISTEMA_TRAMITE), valores(json(chamar(HttpMethod.GET, "/carregar-sistemas/" + idCliente
				+ "?numeroPaginaAtual=1&registrosPorPagina=10", null, token)).get("registros")));
		assertEquals(idInstancia, json(chamar(HttpMethod.GET, "/carregar-sistema-instancias/" + idCliente + "/" + ID_SISTEMA_TRAMITE, null, token))
				.get(0).get("valor").asText());
		// For this client and system the admin is offered three authority levels; an ordinary
		// administrator gets fewer in a later test.
		assertEquals(3, json(chamar(HttpMethod.GET, "/carregar-niveis-autoridade/" + idCliente + "/" + ID_SISTEMA_TRAMITE, null, token)).size());

		// New role whose only action is the users action at permission level 1.
		String idPapel = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Leitura " + sufixo, ID_ACAO_USUARIOS, 1);
		JsonNode lista = json(chamar(HttpMethod.GET, "/papeis?idClienteSelecionada=" + idCliente + "&filtroNomePapel=" + sufixo
				+ "&numeroPaginaAtual=1&registrosPorPagina=10", null, token)).get("papeis");
		assertEquals(1, lista.get("quantidadeTotal").asInt());
		assertEquals(idPapel, lista.get("registros").get(0).get("idPapel").asText());
		assertEquals("Leitura " + sufixo, json(chamar(HttpMethod.GET, "/papeis/" + idPapel, null, token)).get("papel").get("nomePapel").asText());
		// The helper picks the entry for the users action out of the role's action form; its
		// idPapelAcao is sent back in the PUT below so that the existing PAPELACAO row is the one
		// updated, as the SELECT after it checks.
		JsonNode acao = acao(json(chamar(HttpMethod.GET, "/papeis/acoes/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + idPapel, null, token)), ID_ACAO_USUARIOS);
		assertEquals(1, acao.get("nivelPermissao").asInt());

		JsonNode alterado = json(chamar(HttpMethod.PUT, "/papeis/" + idPapel, Map.of("papel", Map.of("nomePapel", "Escrita " + sufixo, "nivelDeAutoridade", "USUARIO"),
				"acoes", List.of(Map.of("idAcao", ID_ACAO_USUARIOS, "idPapelAcao", acao.get("idPapelAcao").asText(), "nivelPermissao", 2))), token));
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(alterado));
		assertEquals("Escrita " + sufixo, consultar("SELECT NOME FROM PAPEL WHERE IDPAPEL = ?::uuid", idPapel));
		assertEquals(2, consultar("SELECT NIVELPERMISSAO FROM PAPELACAO WHERE IDPAPEL = ?::uuid", idPapel));

		String idUsuario = criarUsuario(token, "Vinculado " + sufixo);
		// An empty message list means the PUT linked the user to the role.
		assertTrue(mensagens(chamar(HttpMethod.PUT, "/papeis/usuarios/" + idUsuario + "/" + idPapel, null, token)).isEmpty());
		JsonNode usuarios = json(chamar(HttpMethod.GET, "/papeis/usuarios?idPapel=" + idPapel + "&somenteUsuariosDoSistameDoPapel=true&filtroNomeUsuario=vinculado "
				+ sufixo + "&numeroPagina=1&quantidadePorPagina=10", null, token)).get("paginaUsuario").get("registros");
		assertTrue(usuarios.get(0).get("selecionado").asBoolean());
		// Roles still free for the user no longer include the one just linked, but do include the
		// client's admin role.
		String livres = json(chamar(HttpMethod.GET, "/papeis-livres-pro-usuario?idUsuarioSelecionado=" + idUsuario + "&idClienteSelecionada=" + idCliente
				+ "&numeroPaginaAtual=1&registrosPorPagina=100", null, token)).get("papeis").toString();
		assertFalse(livres.contains(idPapel));
		assertTrue(livres.contains("Administrador Conta da Entidade " + IDNOSCA));

		// Deletion is refused while a user is linked, and the message reports how many.
		assertTrue(mensagens(chamar(HttpMethod.DELETE, "/papeis/" + idPapel, null, token)).get(0).contains("Existe 1 usuário(s) vinculado(s) a este papel."));
		// The same PUT a second time tries to unlink instead, and is refused because this is the
		// user's only role.
		assertEquals(List.of("Não é possível remover o último papel do usuário."),
				mensagens(chamar(HttpMethod.PUT, "/papeis/usuarios/" + idUsuario + "/" + idPapel, null, token)));
		String outro = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Outro " + sufixo, null, 0);
		// Linking a second role first lets the next identical PUT unlink the original role.
		chamar(HttpMethod.PUT, "/papeis/usuarios/" + idUsuario + "/" + outro, null, token);
		assertTrue(mensagens(chamar(HttpMethod.PUT, "/papeis/usuarios/" + idUsuario + "/" + idPapel, null, token)).isEmpty());
		// With no user linked the delete now succeeds, and the SELECT then finds no row.
		assertEquals(List.of("Registro excluído com sucesso"), mensagens(chamar(HttpMethod.DELETE, "/papeis/" + idPapel, null, token)));
		assertNull(consultar("SELECT IDPAPEL FROM PAPEL WHERE IDPAPEL = ?::uuid", idPapel));
	}

	@Test
	void papelCidadaoEProcessosCriadoUmaVez() {
		String token = logarAdmin();
		// A different client number from the other tests, so the first call here is the one that
		// creates the citizen role.
		String idCliente = clienteProprio(IDNOSCA + 2);

		// The first GET creates the citizen role; the second GET returns the same role rather than
		// a new one, and the COUNT confirms a single row.
		JsonNode criado = json(chamar(HttpMethod.GET, "/papeis/papel-cidadao-eprocessos/" + idCliente, null, token));
		assertEquals(List.of("Papel Cidadão eProcessos criado com sucesso."), mensagens(criado));
		JsonNode recuperado = json(chamar(HttpMethod.GET, "/papeis/papel-cidadao-eprocessos/" + idCliente, null, token));
		assertEquals(List.of("Papel Cidadão eProcessos recuperado com sucesso."), mensagens(recuperado));
		assertEquals(criado.get("papel").get("idPapel"), recuperado.get("papel").get("idPapel"));
		assertEquals(ID_SISTEMA_TRAMITE, recuperado.get("papel").get("idSistema").asText());
		assertEquals(1L, consultar("SELECT COUNT(*) FROM PAPEL WHERE IDCLIENTE = ?::uuid AND PAPELCIDADAO = 'S'", idCliente));
	}

	@Test
	void papelDeUsuarioSoPermiteONivelDasSuasAcoes() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		// This role allows only level 1 on the users action.
		String idPapel = criarPapelUsuario(token, idCliente, ID_SISTEMA_CONTA, "Somente ler usuarios", ID_ACAO_USUARIOS, 1);
		String idUsuario = criarUsuario(token, "Leitor");
		chamar(HttpMethod.PUT, "/papeis/usuarios/" + idUsuario + "/" + idPapel, null, token);
		String tokenUsuario = logar(login(idUsuario), SENHA_USUARIO);

		// With level 1 the user can read a user record.
		assertEquals(200, chamar(HttpMethod.GET, "/usuarios/" + idUsuario, null, tokenUsuario).getStatusCode().value());
		// Unlocking a user needs more than level 1, so it fails with status 400 and the permission
		// message.
		ResponseEntity<String> alterar = chamar(HttpMethod.PUT, "/usuarios/desbloquear/" + idUsuario, null, tokenUsuario);
		assertEquals(400, alterar.getStatusCode().value());
		assertEquals(List.of(SEM_PERMISSAO), mensagens(alterar));
		// Reading a role is also refused, because the role grants only the users action.
		assertEquals(List.of(SEM_PERMISSAO), mensagens(chamar(HttpMethod.GET, "/papeis/" + idPapel, null, tokenUsuario)));

		// The role's action row is read from the database to get the idPapelAcao needed for the
		// update below.
		String idPapelAcao = consultar("SELECT IDPAPELACAO FROM PAPELACAO WHERE IDPAPEL = ?::uuid", idPapel).toString();
		chamar(HttpMethod.PUT, "/papeis/" + idPapel, Map.of("papel", Map.of("nomePapel", "Somente ler usuarios", "nivelDeAutoridade", "USUARIO"),
				"acoes", List.of(Map.of("idAcao", ID_ACAO_USUARIOS, "idPapelAcao", idPapelAcao, "nivelPermissao", 2))), token);
		// After the role is raised to level 2, the same unlock call succeeds for the same token.
		assertEquals(List.of("Registro atualizado com sucesso"), mensagens(chamar(HttpMethod.PUT, "/usuarios/desbloquear/" + idUsuario, null, tokenUsuario)));
		// Removing a user's role link is still refused, even at level 2 on the users action.
		assertEquals(List.of(SEM_PERMISSAO), mensagens(chamar(HttpMethod.DELETE, "/usuarios/usuario-papeis/" + idUsuario + "/" + idPapel, null, tokenUsuario)));
	}

	@Test
	void administradorNaoPassaDoProprioNivelNemUsaAcoesSoDoFornecedor() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String idUsuario = criarUsuario(token, "Administrador Comum");
		String papelAdministrador = consultar("SELECT IDPAPEL FROM PAPEL WHERE NOME = ?", "Administrador Conta da Entidade " + IDNOSCA).toString();
		// Gives the new user the client's administrator role for the Conta system.
		chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papelAdministrador, null, token);
		String tokenUsuario = logar(login(idUsuario), SENHA_USUARIO);

		// An ordinary administrator is offered only USUARIO and ADMINISTRADOR, so asking for the
		// higher level below is refused.
		assertEquals(List.of("USUARIO", "ADMINISTRADOR"), valores(json(chamar(HttpMethod.GET, "/carregar-niveis-autoridade/" + idCliente + "/" + ID_SISTEMA_CONTA, null, tokenUsuario))));
		Map<String, Object> papel = Map.of("idCliente", idCliente, "idSistema", ID_SISTEMA_CONTA, "idSistemaInstancia", ID_SISTEMA_CONTA,
				"nomePapel", "Acima do nivel", "nivelDeAutoridade", "ADMINISTRADOR_SELTEBEX");
		assertEquals(List.of("Usuário sem permissão para gravar papel com esse nível."),
				mensagens(chamar(HttpMethod.POST, "/papeis", Map.of("papel", papel, "acoes", List.of()), tokenUsuario)));
		// A role named like an existing one for the same client is refused before anything is
		// saved.
		assertEquals(List.of("Já existe um papel com esse nome para o cliente selecionado."), mensagens(chamar(HttpMethod.POST, "/papeis",
				Map.of("papel", Map.of("idCliente", idCliente, "idSistema", ID_SISTEMA_CONTA, "idSistemaInstancia", ID_SISTEMA_CONTA,
						"nomePapel", "Administrador Conta da Entidade " + IDNOSCA, "nivelDeAutoridade", "USUARIO"), "acoes", List.of()), tokenUsuario)));
		// Module listing and client details are refused, since the client administrator role lacks
		// those actions.
		assertEquals(List.of(SEM_PERMISSAO), mensagens(chamar(HttpMethod.GET, "/acoes/modulos", null, tokenUsuario)));
		assertEquals(List.of(SEM_PERMISSAO), mensagens(chamar(HttpMethod.GET, "/cliente/" + idCliente, null, tokenUsuario)));
	}

	@Test
	void nivelDeAutoridadeDeUmUsuarioSemLogin() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String idUsuario = criarUsuario(token, "Nivel");
		String papel = consultar("SELECT IDPAPEL FROM PAPEL WHERE NOME = ?", "Administrador Tramitação de Processos da Entidade " + IDNOSCA).toString();
		chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papel, null, token);
		// These calls pass no token; the user is named in the path.
		String caminho = "/nivel-autoridade-usuario/" + ID_SISTEMA_TRAMITE + "/" + idCliente + "/";

		// The user holds the Tramitação administrator role, so the answer for that system is
		// ADMINISTRADOR, while the seeded admin gets the highest level.
		assertEquals("ADMINISTRADOR", chamar(HttpMethod.GET, caminho + idUsuario, null, null).getBody());
		assertEquals("ADMINISTRADOR_SELTEBEX", chamar(HttpMethod.GET, caminho + ID_ADMIN, null, null).getBody());
		// In the Conta system the user has no administrator role and gets USUARIO.
		assertEquals("USUARIO", chamar(HttpMethod.GET, "/nivel-autoridade-usuario/" + ID_SISTEMA_CONTA + "/" + idCliente + "/" + idUsuario, null, null).getBody());
	}

	@Test
	void consultasDePapeisPaginadasEOrdenadas() {
		String token = logarAdmin();
		String idCliente = clienteProprio(IDNOSCA);
		String idUsuario = criarUsuario(token, "Dono dos papeis");
		List<String> papeis = new ArrayList<>();
		// Roles are created out of alphabetical order (B, A, C), so the sorted listings below show
		// that sorting comes from the query. Each role is linked to the user as soon as it is
		// created.
		for (String nome : List.of("Papel B", "Papel A", "Papel C")) {
			papeis.add(criarPapelUsuario(token, idCliente, ID_SISTEMA_TRAMITE, nome, null, 0));
			chamar(HttpMethod.PUT, "/usuarios/usuario-papeis/" + idUsuario + "/" + papeis.get(papeis.size() - 1), null, token);
		}
		String base = idCliente + "/" + ID_SISTEMA_TRAMITE;

		// Path segments are client, system, page, page size and direction. Page 1 of size 2,
		// descending, gives C then B, and the total still counts all three.
		JsonNode pagina1 = json(chamar(HttpMethod.GET, "/papeis/papeis-sistema/ordenado/" + base + "/1/2/desc", null, token));
		assertEquals(3, pagina1.get("quantidadeTotal").asInt());
		assertEquals(List.of("Papel C", "Papel B"), textos(pagina1.get("registros")));
		// Page 2 holds the remaining role; the direction is accepted in upper case as well.
		assertEquals(List.of("Papel A"), textos(json(chamar(HttpMethod.GET, "/papeis/papeis-sistema/ordenado/" + base + "/2/2/DESC", null, token)).get("registros")));
		assertEquals(List.of("Papel A", "Papel B", "Papel C"), textos(json(chamar(HttpMethod.GET, "/papeis/papeis-sistema/" + base + "/1/10", null, token)).get("registros")));
		// The trailing segment filters by name regardless of case: "papel b" matches "Papel B".
		assertEquals(List.of("Papel B"), textos(json(chamar(HttpMethod.GET, "/papeis/papeis-sistema/" + base + "/1/10/papel b", null, token)).get("registros")));
		JsonNode multi = json(chamar(HttpMethod.GET, "/papeis/papeis-multi-sistemas/ordenado/" + idCliente + "/1/10/ASC/papel?idsSistemas="
				+ ID_SISTEMA_TRAMITE + "," + ID_SISTEMA_CONTA, null, token));
		assertEquals(3, multi.get("quantidadeTotal").asInt());
		// Ascending over both systems puts "Papel A" first, which is index 1 of the list because
		// it was created second.
		assertEquals(papeis.get(1), multi.get("registros").get(0).get("idPapel").asText());

		String tokenUsuario = logar(login(idUsuario), SENHA_USUARIO);
		// Without a user in the path, the token decides whose roles, administrator flag and level
		// are returned.
		assertEquals(3, json(chamar(HttpMethod.GET, "/papeis/id-papeis-usuario-sistema/" + base, null, tokenUsuario)).size());
		assertEquals("false", chamar(HttpMethod.GET, "/usuario-administrador/" + ID_SISTEMA_TRAMITE + "/" + idCliente, null, tokenUsuario).getBody());
		assertEquals("true", chamar(HttpMethod.GET, "/usuario-administrador/" + ID_SISTEMA_TRAMITE + "/" + idCliente, null, token).getBody());
		assertEquals("USUARIO", chamar(HttpMethod.GET, "/nivel-autoridade-usuario/" + ID_SISTEMA_TRAMITE + "/" + idCliente, null, tokenUsuario).getBody());
		assertEquals("ADMINISTRADOR_SELTEBEX", chamar(HttpMethod.GET, "/nivel-autoridade-usuario/" + ID_SISTEMA_TRAMITE + "/" + idCliente, null, token).getBody());
	}

	/**
	 * Scans the form's actions for the one with the given id and fails the test with an
	 * AssertionError if none matches.
	 */
	private static JsonNode acao(JsonNode formulario, String idAcao) {
		for (JsonNode acao : formulario.get("acoes")) {
			if (idAcao.equals(acao.get("idAcao").asText())) {
				return acao;
			}
		}
		throw new AssertionError("ação " + idAcao + " ausente");
	}
}
