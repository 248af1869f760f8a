/*
 * Covers login, sessions, passwords and CORS through the HTTP endpoints, checking JSON replies,
 * headers, the JWT payload and USUARIO columns. Before each test, criarCliente sets up a client
 * posted through /licenca, once per class through static fields, and looks up two of its Conta
 * roles by authority level. Each test creates fresh users holding those roles, so blocking or
 * password changes fall on those users rather than on seeded ones. Password-recovery mail goes to
 * a GreenMail server local to that test. Helpers build request bodies, read the first message,
 * decode the token's client claim and extract a mail body.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.persistence.papel.cache.PapelSistemaGerenciadorDeCache;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Login, sessions and passwords. Every user that logs off, is blocked or gets a new
 * password is made here, with roles on an own client (IDNOSCA 30303, made through POST /licenca).
 */
class LoginTest extends ContaTesteBase {

	/**
	 * User id written as creator and updater on the e-mail configuration row inserted below.
	 */
	private static final String ID_CRIADOR = "41f3e5ce-ae13-8c9f-adf8-2bddd2614254";
	private static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";
	private static final String ID_SISTEMA_ESOCIAL = "26860b7a-40df-5d0e-31ca-e68fdf28afd7";
	/**
	 * IDNOSCA of this class's own client.
	 */
	private static final int IDNOSCA = 30303;
	private static final String SENHA_NOVA = "Nova@Senha9";

	/**
	 * These fields are static so the ids survive across test instances. JUnit creates a new
	 * instance per test, so the null check in criarCliente runs the setup only once.
	 */
	private static String idCliente;
	private static String idPapelConta;
	private static String idPapelContaSeltebex;

	@BeforeEach
	void criarCliente() {
		if (idCliente == null) {
			// The licence post creates the client and its roles; their ids are then read from the
			// database.
			chamar(HttpMethod.POST, "/licenca", "{\"licencas\":[{\"idSistema\":182,\"idCliente\":" + IDNOSCA + ",\"podeLogarAte\":\"31-12-2030\"}]}", null);
			idCliente = consultar("SELECT IDCLIENTE FROM CLIENTE WHERE IDNOSCA = ?", IDNOSCA).toString();
			// Levels 1 and 2 pick out the two Conta roles of this client.
			idPapelConta = papel(ID_SISTEMA_CONTA, 1);
			idPapelContaSeltebex = papel(ID_SISTEMA_CONTA, 2);
			// Marks the system-role cache stale so the roles just created are seen.
			PapelSistemaGerenciadorDeCache.marcarCacheParaAtualizar();
		}
	}

	@Test
	void loginDevolveOTokenEComClienteESistemaOTokenLevaOCliente() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);

		ResponseEntity<String> resposta = chamar(HttpMethod.PUT, "/validarLogin", credenciais(login(id), SENHA), null);
		String token = json(resposta).path("tokenJwt").asText(null);
		assertNotNull(token);
		// The token is also returned as a Bearer Authorization header.
		assertEquals("Bearer " + token, resposta.getHeaders().getFirst("Authorization"));
		assertEquals(200, chamar(HttpMethod.GET, "/listarSistemas", null, token).getStatusCode().value());

		// Logging in with the client and the system in the path puts the client into the token's
		// per-system data.
		String tokenCliente = json(chamar(HttpMethod.PUT, "/validarLogin/" + idCliente + "/" + ID_SISTEMA_CONTA, credenciais(login(id), SENHA), null)).path("tokenJwt").asText();
		assertEquals(idCliente, clienteNoToken(tokenCliente, ID_SISTEMA_CONTA));
	}

	@Test
	void logOffEncerraASessaoDoToken() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		String token = logar(login(id), SENHA);
		assertEquals(200, chamar(HttpMethod.GET, "/listarSistemas", null, token).getStatusCode().value());

		assertEquals(200, chamar(HttpMethod.GET, "/logOff", null, token).getStatusCode().value());

		ResponseEntity<String> depois = chamar(HttpMethod.GET, "/listarSistemas", null, token);
		// After logOff the same token is refused with 400 and the session message, not with 401.
		assertEquals(400, depois.getStatusCode().value());
		assertEquals("Esta sessão já não está válida", mensagem(json(depois)));
	}

	@Test
	void sessaoJwtDevolveARespostaPeloUsuarioOuPelaChaveAleatoria() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		String token = logar(login(id), SENHA);
		// With the token, the session lookup by user id returns that same token. Without a token
		// the body is empty.
		assertEquals(token, json(chamar(HttpMethod.GET, "/sessaoJwt/" + id, null, token)).path("tokenJwt").asText());
		assertNull(chamar(HttpMethod.GET, "/sessaoJwt/" + id, null, null).getBody());

		HttpHeaders cabecalhos = new HttpHeaders();
		cabecalhos.setContentType(MediaType.APPLICATION_JSON);
		// The header login-unificado set to S makes the login reply carry a chaveAleatoria, which
		// then fetches the same token without authentication.
		cabecalhos.set("login-unificado", "S");
		JsonNode unificado = json(rest.exchange("/validarLogin", HttpMethod.PUT, new HttpEntity<>(credenciais(login(id), SENHA), cabecalhos), String.class));
		String chave = unificado.path("chaveAleatoria").asText();
		assertEquals(unificado.path("tokenJwt").asText(), json(chamar(HttpMethod.GET, "/sessaoJwt/" + chave, null, null)).path("tokenJwt").asText());
	}

	@Test
	void esqueceuSenhaEnviaOLinkEZerarSenhaEnviaANovaSenha() throws Exception {
		GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		greenMail.start();
		try {
			greenMail.setUser("conta@teste3.example", "conta@teste3.example", "segredo");
			// Points this client's sender settings at the GreenMail port. The upsert on IDCLIENTE
			// only changes the port when a row already exists.
			executar("INSERT INTO CONFIGURACAOENVIOEMAIL (IDCONFIGURACAOENVIOEMAIL, IDCLIENTE, SMTPHOST, SMTPPORT, SMTPUSER, SMTPPASSWORD, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO) "
					+ "VALUES (gen_random_uuid(), ?::uuid, '127.0.0.1', ?, 'conta@teste3.example', 'segredo', ?::uuid, now(), ?::uuid, now()) "
					+ "ON CONFLICT (IDCLIENTE) DO UPDATE SET SMTPPORT = EXCLUDED.SMTPPORT", idCliente, String.valueOf(greenMail.getSmtp().getPort()), ID_CRIADOR, ID_CRIADOR);
			String id = criarUsuario(null, "N", cpf(), idPapelConta);

			assertFalse(json(chamar(HttpMethod.GET, "/esqueceu-senha?login=" + login(id), null, null)).path("esMensagens").toString().contains("ERRO"));
			assertTrue(greenMail.waitForIncomingEmail(10000, 1));
			// The link in the first mail holds an id segment of 36 characters and a token,
			// captured as groups 1 and 2.
			Matcher link = Pattern.compile("resetar-senha/([0-9a-f-]{36})/([^\"]+)\"").matcher(corpo(greenMail.getReceivedMessages()[0]));
			assertTrue(link.find());
			// The link carries a token, not the stored password hash.
			assertFalse(link.group(2).contains((String) consultar("SELECT SENHAMD5 FROM USUARIO WHERE IDUSUARIO = ?::uuid", id)));

			// Following the link sends a second mail whose bold text is the new password, and
			// logging in with that password must succeed.
			assertFalse(json(chamar(HttpMethod.GET, "/zerar-senha/" + link.group(1) + "/" + link.group(2), null, null)).path("esMensagens").toString().contains("ERRO"));
			assertTrue(greenMail.waitForIncomingEmail(10000, 2));
			Matcher senha = Pattern.compile("<b>([^<]+)</b>").matcher(corpo(greenMail.getReceivedMessages()[1]));
			assertTrue(senha.find());
			assertNotNull(logar(login(id), senha.group(1)));
		} finally {
			greenMail.stop();
		}
	}

	@Test
	void redefinirSenhaGravaANovaSenhaETiraAExpiracao() {
		String cpf = cpf();
		String id = criarUsuario(null, "N", cpf, idPapelConta);
		// The password validity is moved into the past, so the user starts out expired.
		executar("UPDATE USUARIO SET DATAVALIDADESENHA = now() - interval '1 day' WHERE IDUSUARIO = ?::uuid", id);

		JsonNode resposta = json(chamar(HttpMethod.POST, "/redefinirSenha", redefinir(login(id), SENHA, SENHA_NOVA, SENHA_NOVA), null));
		assertFalse(resposta.path("esMensagens").toString().contains("ERRO"), resposta.toString());
		assertNotNull(logar(login(id), SENHA_NOVA));
		// After redefinition, the expiry check for this CPF answers false.
		assertEquals("false", chamar(HttpMethod.GET, "/validar-senha-expirada/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + cpf, null, null).getBody());
	}

	@Test
	void validarSenhaExpiradaEServidorAtivoRespondemPeloBanco() {
		String cpf = cpf();
		String id = criarUsuario(null, "N", cpf, idPapelConta);
		String caminho = "/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + cpf;
		assertEquals("true", chamar(HttpMethod.GET, "/validar-servidor-ativo" + caminho, null, null).getBody());
		assertEquals("false", chamar(HttpMethod.GET, "/validar-senha-expirada" + caminho, null, null).getBody());

		// One minute in the past is already enough for the expired answer.
		executar("UPDATE USUARIO SET DATAVALIDADESENHA = now() - interval '1 minute' WHERE IDUSUARIO = ?::uuid", id);
		assertEquals("true", chamar(HttpMethod.GET, "/validar-senha-expirada" + caminho, null, null).getBody());
	}

	@Test
	void carregarPainelPreencheOsNomesDoClienteEDoSistema() {
		// Called without a token; the client and system names come from the ids in the query.
		JsonNode painel = json(chamar(HttpMethod.GET, "/carregarPainel?idCliente=" + ID_CLIENTE + "&idSistema=" + ID_SISTEMA_ALMOX, null, null));
		assertEquals("Exemplo Software", painel.path("nomeCliente").asText());
		assertEquals("Almoxarifado Seltebex", painel.path("nomeSistema").asText());
	}

	@Test
	void preflightComOrigemRespondeOsCabecalhosCors() {
		HttpHeaders cabecalhos = new HttpHeaders();
		// A browser-style preflight that asks for the authorization and login-unificado headers.
		cabecalhos.setOrigin("http://localhost:4200");
		cabecalhos.setAccessControlRequestMethod(HttpMethod.GET);
		cabecalhos.set("Access-Control-Request-Headers", "authorization,login-unificado");
		ResponseEntity<String> resposta = rest.exchange("/listarSistemas", HttpMethod.OPTIONS, new HttpEntity<>(cabecalhos), String.class);

		assertEquals(200, resposta.getStatusCode().value());
		assertEquals("http://localhost:4200", resposta.getHeaders().getAccessControlAllowOrigin());
		// The allowed headers must include at least these four, whatever else is listed.
		assertTrue(resposta.getHeaders().getAccessControlAllowHeaders().containsAll(java.util.List.of("Authorization", "login-unificado", "url", "idNoSca")));
		assertTrue(resposta.getHeaders().getAccessControlExposeHeaders().contains("Authorization"));

		HttpHeaders origem = new HttpHeaders();
		origem.setOrigin("http://localhost:4200");
		// An ordinary GET with an Origin also gets the allow-origin header and exposes
		// Authorization, so browser code can read the token header.
		ResponseEntity<String> chamada = rest.exchange("/versao", HttpMethod.GET, new HttpEntity<>(origem), String.class);
		assertEquals("http://localhost:4200", chamada.getHeaders().getAccessControlAllowOrigin());
		assertTrue(chamada.getHeaders().getAccessControlExposeHeaders().contains("Authorization"));
	}

	@Test
	void chamadaProtegidaSemTokenResponde401() {
		ResponseEntity<String> resposta = chamar(HttpMethod.GET, "/listarSistemas", null, null);
		assertEquals(401, resposta.getStatusCode().value());
		assertEquals("Para ter acesso a esta função é necessário estar logado.", mensagem(json(resposta)));
	}

	// Rules and error paths

	@Test
	void senhaErradaSomaTentativaESenhaCertaZeraEMoveOUltimoLogin() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		// A known earlier last-login time, so the test can check that it moves to PENULTIMOLOGIN.
		executar("UPDATE USUARIO SET ULTIMOLOGIN = '2020-01-02 03:04:05' WHERE IDUSUARIO = ?::uuid", id);

		JsonNode errada = json(chamar(HttpMethod.PUT, "/validarLogin", credenciais(login(id), "Errada@123"), null));
		assertTrue(errada.path("tokenJwt").isNull());
		assertEquals("Usuário ou senha inválidos", mensagem(errada));
		chamar(HttpMethod.PUT, "/validarLogin", credenciais(login(id), "Errada@123"), null);
		// Each wrong password adds one attempt; the right password below resets the count to 0.
		assertEquals(2, consultar("SELECT TENTATIVASERRADAS FROM USUARIO WHERE IDUSUARIO = ?::uuid", id));

		assertNotNull(logar(login(id), SENHA));
		assertEquals(0, consultar("SELECT TENTATIVASERRADAS FROM USUARIO WHERE IDUSUARIO = ?::uuid", id));
		assertEquals(Timestamp.valueOf("2020-01-02 03:04:05"), consultar("SELECT PENULTIMOLOGIN FROM USUARIO WHERE IDUSUARIO = ?::uuid", id));
		// ULTIMOLOGIN must fall within the last 60 seconds, that is, it must be set by this login.
		assertTrue(((Timestamp) consultar("SELECT ULTIMOLOGIN FROM USUARIO WHERE IDUSUARIO = ?::uuid", id)).getTime() > System.currentTimeMillis() - 60000);
	}

	@Test
	void loginPeloCpfOuApelidoERecusaDesconhecidoEBloqueado() {
		String cpf = cpf();
		String id = criarUsuario(null, "N", cpf, idPapelConta);
		// The CPF and the nickname are accepted as login as well as the e-mail login.
		assertNotNull(logar(cpf, SENHA));
		assertNotNull(logar((String) consultar("SELECT APELIDO FROM USUARIO WHERE IDUSUARIO = ?::uuid", id), SENHA));
		assertEquals("Usuário ou senha inválidos", mensagem(json(chamar(HttpMethod.PUT, "/validarLogin", credenciais("ninguem@teste3.example", SENHA), null))));

		// The user is blocked only after the successful logins, and a blocked user gets a message
		// distinct from the wrong-password one.
		executar("UPDATE USUARIO SET BLOQUEADO = 'S' WHERE IDUSUARIO = ?::uuid", id);
		JsonNode bloqueado = json(chamar(HttpMethod.PUT, "/validarLogin", credenciais(login(id), SENHA), null));
		assertTrue(bloqueado.path("tokenJwt").isNull());
		assertEquals("Usuário bloqueado", mensagem(bloqueado));
	}

	@Test
	void loginComClienteSemPapelOuSemLicencaNaoLevaOCliente() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		// No role of this user in the Conta system of client 1.
		String token = json(chamar(HttpMethod.PUT, "/validarLogin/" + ID_CLIENTE + "/" + ID_SISTEMA_CONTA, credenciais(login(id), SENHA), null)).path("tokenJwt").asText();
		// The login itself still returns a token; the token just carries no client for that
		// system.
		assertNull(clienteNoToken(token, ID_SISTEMA_CONTA));

		// The administrator holds a role in eSocial of client 1, whose licence lapsed in 2020: choosing
		// that client refuses, and so does the login.
		definirSenha(ID_ADMIN, SENHA);
		String tokenAdmin = json(chamar(HttpMethod.PUT, "/validarLogin/" + ID_CLIENTE + "/" + ID_SISTEMA_ESOCIAL, credenciais(LOGIN_ADMIN, SENHA), null)).path("tokenJwt").asText();
		assertNull(clienteNoToken(tokenAdmin, ID_SISTEMA_ESOCIAL));
		assertEquals("Erro ao tentar selecionar cliente", mensagem(json(chamar(HttpMethod.GET, "/selecionarClientePorSistema/" + ID_SISTEMA_ESOCIAL + "/" + ID_CLIENTE, null, tokenAdmin))));
	}

	@Test
	void zerarSenhaComIdErradoNaoMudaASenha() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		Object senhaMd5 = consultar("SELECT SENHAMD5 FROM USUARIO WHERE IDUSUARIO = ?::uuid", id);
		// A well-formed path with a token that was never issued gives the invalid-link message,
		// and SENHAMD5 stays as it was.
		JsonNode resposta = json(chamar(HttpMethod.GET, "/zerar-senha/" + id + "/00000000000000000000000000000000", null, null));
		assertEquals("O link de recuperação de senha não é válido", mensagem(resposta));
		assertEquals(senhaMd5, consultar("SELECT SENHAMD5 FROM USUARIO WHERE IDUSUARIO = ?::uuid", id));
	}

	@Test
	void redefinirSenhaRecusaSenhaAtualErradaConfirmacaoDiferenteESenhaFraca() {
		String id = criarUsuario(null, "N", cpf(), idPapelConta);
		Object senhaMd5 = consultar("SELECT SENHAMD5 FROM USUARIO WHERE IDUSUARIO = ?::uuid", id);

		// A wrong current password, a mismatched confirmation and a weak new password are each
		// refused. SENHAMD5 read before all three is unchanged after them.
		assertEquals("Senha atual inválida", mensagem(json(chamar(HttpMethod.POST, "/redefinirSenha", redefinir(login(id), "Errada@123", SENHA_NOVA, SENHA_NOVA), null))));
		assertEquals("Senha nova e confirmação são diferentes", mensagem(json(chamar(HttpMethod.POST, "/redefinirSenha", redefinir(login(id), SENHA, SENHA_NOVA, SENHA_NOVA + "x"), null))));
		assertTrue(json(chamar(HttpMethod.POST, "/redefinirSenha", redefinir(login(id), SENHA, "fraca", "fraca"), null)).path("esMensagens").toString().contains("ERRO"));
		assertEquals(senhaMd5, consultar("SELECT SENHAMD5 FROM USUARIO WHERE IDUSUARIO = ?::uuid", id));
	}

	@Test
	void servidorAtivoRecusaBloqueadoESemPapelEAceitaCpfTambemDeCidadao() {
		String cpf = cpf();
		// The user holds both Conta roles but none in Almoxarifado, so the check for that system
		// answers false.
		String id = criarUsuario(null, "N", cpf, idPapelConta, idPapelContaSeltebex);
		assertEquals("false", chamar(HttpMethod.GET, "/validar-servidor-ativo/" + idCliente + "/" + ID_SISTEMA_ALMOX + "/" + cpf, null, null).getBody());

		// A second user with the same CPF, a citizen (S) holding only the level-2 role, is added;
		// the Conta check then answers true.
		criarUsuario(null, "S", cpf, idPapelContaSeltebex);
		String caminho = "/validar-servidor-ativo/" + idCliente + "/" + ID_SISTEMA_CONTA + "/" + cpf;
		assertEquals("true", chamar(HttpMethod.GET, caminho, null, null).getBody());

		// Blocking the first user turns the answer false, even though the citizen user with the
		// same CPF keeps its role.
		executar("UPDATE USUARIO SET BLOQUEADO = 'S' WHERE IDUSUARIO = ?::uuid", id);
		assertEquals("false", chamar(HttpMethod.GET, caminho, null, null).getBody());
	}

	// Helpers

	private static String papel(String idSistema, int nivel) {
		// Returns the first role of this client and system at that authority level. If no role
		// matches, consultar returns null and toString throws.
		return consultar("SELECT IDPAPEL FROM PAPEL WHERE IDCLIENTE = ?::uuid AND IDSISTEMA = ?::uuid AND NIVELDEAUTORIDADE = ?", idCliente, idSistema, nivel).toString();
	}

	private static Map<String, String> credenciais(String login, String senha) {
		return Map.of("login", login, "senha", senha);
	}

	private static Map<String, String> redefinir(String login, String atual, String nova, String confirmacao) {
		// Field names that the redefinition endpoint reads from the body.
		return Map.of("login", login, "senhaAtual", atual, "senhaNova", nova, "senhaNovaConfirmacao", confirmacao);
	}

	private static String mensagem(JsonNode resposta) {
		// Messages sit under esMensagens.mensagens or directly under mensagens, depending on the
		// endpoint. The text of the first one is returned, or null when there is none.
		JsonNode mensagens = resposta.has("esMensagens") ? resposta.path("esMensagens").path("mensagens") : resposta.path("mensagens");
		return mensagens.path(0).path("mensagem").asText(null);
	}

	/** The client the token's claim dadosPorSistema keeps for the system, or null. */
	private static String clienteNoToken(String token, String idSistema) {
		try {
			// Decodes the second dot-separated part of the JWT, its payload, as base64url JSON
			// without checking the signature. It then reads dadosPorSistema, then the system id,
			// then idCliente; a missing path gives null.
			JsonNode payload = JSON.readTree(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8));
			return payload.path("dadosPorSistema").path(idSistema).path("idCliente").asText(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String corpo(MimeMessage mensagem) throws Exception {
		// Takes the first part of the multipart message as text. That is the body the regexes
		// above search.
		return (String) ((MimeMultipart) mensagem.getContent()).getBodyPart(0).getContent();
	}
}
