/*
 * Drives the access-request flow over HTTP, with a GreenMail SMTP server acting as client 1's mail
 * server. A request posted to /solicitarAcesso sends a mail whose links carry the request id. The
 * tests read that id from the mail and validate the e-mail, and an administrator then approves,
 * rejects, deletes or re-sends the request. Each test starts its own server, writes its port into
 * client 1's CONFIGURACAOENVIOEMAIL row, and stops the server afterwards. Stopping the server
 * early, or pointing the row at a port with no listener, makes the sends fail. The static helpers
 * pedido, criarUsuario, textos and iniciarGreenMail are also called from ResetarSenhaTest.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Access requests with GreenMail as the client's SMTP server. */
class SolicitacaoAcessoTest extends ContaTesteBase {

	/**
	 * Seed system ids. eSocial is the default system of every request built by pedido.
	 */
	static final String ID_SISTEMA_ESOCIAL = "26860b7a-40df-5d0e-31ca-e68fdf28afd7";
	static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";
	static final String ID_SISTEMA_TRAMITE = "fe5fa9aa-90dd-d42f-ba3b-5769505bdc78";
	/**
	 * Password of every request and of every user inserted by criarUsuario, so those users log in
	 * with it.
	 */
	static final String SENHA_PEDIDO = "Pedido@2024";

	/**
	 * Replaced in the middle of a test when that test restarts the server, so the after-each stop
	 * acts on the newest server.
	 */
	GreenMail greenMail;

	@BeforeEach
	void iniciarServidorDeEmail() {
		greenMail = iniciarGreenMail();
	}

	@AfterEach
	void pararServidorDeEmail() {
		greenMail.stop();
	}

	@Test
	void solicitacaoDeAcessoComConfirmacaoDoEmail() throws Exception {
		// Form data for the request screen, loaded without a token.
		JsonNode tela = json(chamar(HttpMethod.GET, "/carregarTelaSolicitacaoAcesso/" + ID_CLIENTE + "/" + ID_SISTEMA_ESOCIAL, null, null));
		assertEquals("Exemplo Software", tela.path("nomeCliente").asText());

		Map<String, Object> pedido = pedido();
		assertEquals("SUCESSO", mensagens(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null)).get(0).path("tipo").asText());

		// The validation link and the status link in the same mail must carry the same id.
		String corpo = corpoDoEmail(pedido.get("login"));
		String id = idDoLink(corpo, "validar-email");
		assertEquals(id, idDoLink(corpo, "consultar-solicitacao"));
		assertEquals("SUCESSO", json(chamar(HttpMethod.GET, "/validarEmail/" + id, null, null)).path("mensagens").get(0).path("tipo").asText());
		// After its e-mail is validated, the request waits for evaluation.
		assertEquals("AVALIACAO_PENDENTE", json(chamar(HttpMethod.GET, "/consultarSolicitacao/" + id, null, null)).path("situacaoNome").asText());
	}

	@Test
	void solicitacaoViaEsAdminUmaPorSistema() throws Exception {
		Map<String, Object> pedido = pedido();
		// The confirmation goes to a separate address, and the validation link is looked for in
		// mail sent there.
		String email = "confirma." + pedido.get("apelido") + "@teste.example";
		pedido.put("solicitacaoEsAdmin", "S");
		pedido.put("idSistemas", List.of(ID_SISTEMA_ALMOX, ID_SISTEMA_TRAMITE));
		pedido.put("emailConfirmacao", email);
		// A fixed 32-character hex value; it is stored as given and matched in the count below.
		pedido.put("senhaEsAdminMd5", "0123456789abcdef0123456789abcdef");

		assertEquals("SUCESSO", mensagens(chamar(HttpMethod.POST, "/solicitarAcessoViaEsAdmin", pedido, null)).get(0).path("tipo").asText());

		// One request for two systems gives two mails and, below, two rows.
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		assertEquals(2L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE CPF = ? AND SENHAMD5 = '0123456789abcdef0123456789abcdef'", pedido.get("cpf")));
		// corpoDoEmail keeps the last mail sent to the address, so only one of the two requests is
		// validated.
		String id = idDoLink(corpoDoEmail(email), "validar-email");
		assertEquals("SUCESSO", json(chamar(HttpMethod.GET, "/validarEmail/" + id, null, null)).path("mensagens").get(0).path("tipo").asText());
	}

	@Test
	void cidadaoSeCadastraECriaOPapelCidadao() {
		Map<String, Object> cidadao = pedido();
		// The citizen route takes the client in the path and needs no token.
		ResponseEntity<String> resposta = chamar(HttpMethod.POST, "/criar-usuario-cidadao-eprocessos/" + ID_CLIENTE, cidadao, null);

		assertEquals(List.of("Registro inserido com sucesso"), textos(resposta));
		assertEquals("S", consultar("SELECT CIDADAO FROM USUARIO WHERE LOGIN = ?", cidadao.get("login")));
		// Exactly one role linked to the new user is expected, the citizen role, read by name
		// through the join.
		assertEquals("Cidadão eProcessos", consultar("SELECT P.NOME FROM PAPELUSUARIO PU JOIN PAPEL P USING (IDPAPEL) JOIN USUARIO U USING (IDUSUARIO) WHERE U.LOGIN = ?", cidadao.get("login")));
		// The citizen logs in at once, with no e-mail validation step.
		assertNotNull(logar((String) cidadao.get("login"), SENHA_PEDIDO));
	}

	@Test
	void avaliacaoDasSolicitacoes() throws Exception {
		Map<String, Object> pedidoAprovar = pedido();
		// Three requests: two validated for approval and rejection, and one left awaiting
		// validation for the refused approval and the deletion.
		String aprovar = solicitarEValidar(pedidoAprovar);
		String reprovar = solicitarEValidar(pedido());
		String excluir = solicitar(pedido());
		String token = logarAdmin();

		// The large page size is expected to put the new request on the first page despite rows
		// left by other tests.
		JsonNode lista = json(chamar(HttpMethod.GET, "/listarSolicitacoes?paginaAtual=1&quantidadePorPagina=1000", null, token));
		assertTrue(lista.path("paginaSolicitacoes").toString().contains(aprovar), lista.toString());
		assertEquals(pedidoAprovar.get("cpf"), json(chamar(HttpMethod.GET, "/carregarTelaAvaliarSolicitacao/" + aprovar, null, token)).path("cpf").asText());
		// The listed form URLs combine the client id and the system id.
		assertTrue(chamar(HttpMethod.GET, "/listarUrlsParaSolicitacaoDeAcesso", null, token).getBody()
				.contains("http://localhost:4200/#/solicitar-acesso/" + ID_CLIENTE + "/" + ID_SISTEMA_ESOCIAL));
		String idPapel = null;
		for (JsonNode papel : json(chamar(HttpMethod.GET, "/listarPapeisQueEsteOperadorTemPermissaoAdmin/" + ID_CLIENTE + "/" + ID_SISTEMA_ESOCIAL, null, token))) {
			// Keeps the id of the grantable role with that name; if the name repeats, the last
			// match wins.
			idPapel = "Usuário eSocial".equals(papel.path("nomePapel").asText()) ? papel.path("idPapel").asText() : idPapel;
		}
		assertNotNull(idPapel);
		// A role above the operator's is refused, and the request still waits.
		assertEquals(List.of("Erro ao tentar aprovar solicitação"), textos(chamar(HttpMethod.POST, "/aprovarSolicitacao",
				Map.of("idSolicitacao", aprovar, "idsPapeis", List.of(idPapel, criarPapel(ID_SISTEMA_ESOCIAL, 2))), token)));

		// With only the grantable role, the approval succeeds, and the person then logs in with
		// the request password.
		assertEquals(List.of("Registro atualizado com sucesso"), textos(chamar(HttpMethod.POST, "/aprovarSolicitacao",
				Map.of("idSolicitacao", aprovar, "idsPapeis", List.of(idPapel)), token)));
		assertNotNull(logar((String) pedidoAprovar.get("login"), SENHA_PEDIDO));
		// A request still awaiting its e-mail validation is not approved.
		assertTrue(textos(chamar(HttpMethod.POST, "/aprovarSolicitacao", Map.of("idSolicitacao", excluir, "idsPapeis", List.of(idPapel)), token)).isEmpty());

		assertEquals(List.of("Registro atualizado com sucesso"), textos(chamar(HttpMethod.POST, "/reprovarSolicitacao",
				Map.of("idSolicitacao", reprovar, "motivoRejeicao", "Não trabalha aqui"), token)));
		// The public status lookup then reports the rejected request as REJEITADA.
		assertEquals("REJEITADA", json(chamar(HttpMethod.GET, "/consultarSolicitacao/" + reprovar, null, null)).path("situacaoNome").asText());

		// Deletion works on the request still awaiting validation, and its row is then gone.
		assertEquals(List.of("Registro excluído com sucesso"), textos(chamar(HttpMethod.DELETE, "/excluirSolicitacao/" + excluir, null, token)));
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE IDSOLICITACAO = ?::uuid", excluir));
	}

	@Test
	void corrigirEReenviarOEmailDeConfirmacao() throws Exception {
		String id = solicitar(pedido());
		String token = logarAdmin();
		// Two fresh addresses, each made from eight characters of a random UUID.
		String novo = "novo." + UUID.randomUUID().toString().substring(0, 8) + "@teste.example";
		String outro = "outro." + UUID.randomUUID().toString().substring(0, 8) + "@teste.example";

		assertEquals(List.of("Registro atualizado com sucesso"), textos(chamar(HttpMethod.PUT, "/solicitacaoAcesso/alterarEmail",
				Map.of("idSolicitacao", id, "login", novo, "idCliente", ID_CLIENTE), token)));
		// The re-send after the change goes to the new address, and its link carries the same
		// request id.
		assertEquals("SUCESSO", mensagens(chamar(HttpMethod.GET, "/solicitacaoAcesso/reenvioEmail/" + ID_CLIENTE + "/" + id, null, token)).get(0).path("tipo").asText());
		assertEquals(id, idDoLink(corpoDoEmail(novo), "validar-email"));

		// The combined change-and-re-send route answers with two messages.
		assertEquals(2, mensagens(chamar(HttpMethod.PUT, "/solicitacaoAcesso/alterarEReenviarEmail",
				Map.of("idSolicitacao", id, "login", outro, "idCliente", ID_CLIENTE), token)).size());
		assertEquals("SUCESSO", json(chamar(HttpMethod.GET, "/validarEmail/" + idDoLink(corpoDoEmail(outro), "validar-email"), null, null))
				.path("mensagens").get(0).path("tipo").asText());
		// The stored login is the last address given.
		assertEquals(outro, consultar("SELECT LOGIN FROM USUARIOSOLICITACAO WHERE IDSOLICITACAO = ?::uuid", id));
	}

	@Test
	void solicitacaoRecusaDadosJaUsadosOutraSenhaEPendenciaRepetida() throws Exception {
		Map<String, Object> existente = pedido();
		// An existing user whose login, CPF and nickname are each copied into a request in turn
		// below.
		criarUsuario(existente);
		// Each pass copies one field into a fresh request. The Map picks the error expected for
		// that field; for example, cpf expects the CPF message.
		for (String campo : List.of("login", "cpf", "apelido")) {
			Map<String, Object> pedido = pedido();
			pedido.put(campo, existente.get(campo));
			List<String> textos = textos(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null));
			assertTrue(textos.contains(Map.of("login", "Já existe um usuário com este e-mail", "cpf", "Já existe um usuário com este CPF",
					"apelido", "Já existe um usuário com este apelido").get(campo)), textos.toString());
		}

		// The same user may ask with the same data, but only with its own password.
		existente.put("senha", "Outra@2024");
		// The same data sent with another password is refused with a message asking for the same
		// data and the same password.
		assertTrue(textos(chamar(HttpMethod.POST, "/solicitarAcesso", existente, null)).get(0).endsWith("favor utilizar os mesmos dados, incluindo a mesma senha"));
		existente.put("senha", SENHA_PEDIDO);
		// With its own password, the request is accepted and its id is read from the mail.
		String id = solicitar(existente);

		// A second request while the first awaits e-mail validation is refused.
		assertEquals(List.of("Já existe uma pendência de validação de e-mail para este usuário"), textos(chamar(HttpMethod.POST, "/solicitarAcesso", existente, null)));
		chamar(HttpMethod.GET, "/validarEmail/" + id, null, null);
		// Once validated, the request awaits evaluation, and a repeat request gets that refusal
		// instead.
		assertEquals(List.of("Já existe uma pendência de avaliação para este usuário"), textos(chamar(HttpMethod.POST, "/solicitarAcesso", existente, null)));
		// Only the accepted request sent a mail; the refused ones sent none.
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	void solicitacaoRecusaCpfEmailSistemaESenhaInvalidos() {
		Map<String, Object> pedido = pedido();
		// The test expects this CPF to be rejected.
		pedido.put("cpf", "52998224724");
		pedido.put("login", "sem-arroba.teste.example");
		pedido.put("idSistema", UUID.randomUUID().toString());
		// Shorter than the 8-character minimum that the message names.
		pedido.put("senha", "fraca");
		List<String> textos = textos(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null));

		// All four errors come back together, so validation does not stop at the first one.
		assertTrue(textos.containsAll(List.of("Deve ser um CPF válido", "Deve ser um email válido", "Sistema inválido",
				"A senha nova deve ter no mínimo 8 caracteres")), textos.toString());
		// A refused request leaves no row and sends no mail.
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE APELIDO = ?", pedido.get("apelido")));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	void somenteClienteComAlgumaLicencaMesmoVencidaRecebeSolicitacao() {
		// Client 405 holds only expired licences: any LICENCA row makes it a valid company.
		assertEquals("Legislativo Vale Modelo", json(chamar(HttpMethod.GET, "/carregarTelaSolicitacaoAcesso/" + ID_CLIENTE_405 + "/" + ID_SISTEMA_ALMOX, null, null))
				.path("nomeCliente").asText());

		String semLicenca = UUID.randomUUID().toString();
		// A client with no LICENCA row, given a random idNoSca between 600000 and 699999 so that
		// repeated runs use different values.
		executar("INSERT INTO CLIENTE (IDCLIENTE, NOME, IDNOSCA, IDUSUARIOCRIADOR, DATACRIACAO, IDUSUARIOATUALIZADOR, DATAATUALIZACAO) "
				+ "VALUES (?::uuid, 'Sem licença', ?, ?::uuid, NOW(), ?::uuid, NOW())", semLicenca, 600000 + ThreadLocalRandom.current().nextInt(100000), ID_ADMIN, ID_ADMIN);
		// With no licence at all, the form screen reports the URL as invalid.
		assertEquals(List.of("A url informada não é válida"), textos(chamar(HttpMethod.GET, "/carregarTelaSolicitacaoAcesso/" + semLicenca + "/" + ID_SISTEMA_ESOCIAL, null, null)));
		Map<String, Object> pedido = pedido();
		pedido.put("idCliente", semLicenca);
		// A request naming that client is refused as an invalid company.
		assertEquals(List.of("Empresa inválida"), textos(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null)));
	}

	@Test
	void soSolicitacaoAguardandoEmailPodeSerValidadaReenviadaOuExcluida() throws Exception {
		String id = solicitarEValidar(pedido());
		String token = logarAdmin();

		// Once validated, the request can no longer be validated, re-sent or deleted.
		assertEquals(List.of("Esta solicitação não está mais aguardando validação de email"), textos(chamar(HttpMethod.GET, "/validarEmail/" + id, null, null)));
		assertEquals(List.of("Erro ao tentar reenviar e-mail. Solicitação não está mais disponível"),
				textos(chamar(HttpMethod.GET, "/solicitacaoAcesso/reenvioEmail/" + ID_CLIENTE + "/" + id, null, token)));
		assertEquals(List.of("Erro ao tentar excluir solicitação. Solicitação não está mais disponível"),
				textos(chamar(HttpMethod.DELETE, "/excluirSolicitacao/" + id, null, token)));

		String desconhecida = UUID.randomUUID().toString();
		// Both public routes report an unknown id as invalid.
		assertEquals(List.of("Solicitação inválida"), textos(chamar(HttpMethod.GET, "/validarEmail/" + desconhecida, null, null)));
		assertEquals(List.of("Solicitação inválida"), textos(chamar(HttpMethod.GET, "/consultarSolicitacao/" + desconhecida, null, null)));
		// Only the first request's mail went out; the refused re-send sent nothing.
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	void alterarEmailRecusaEmailDeUsuarioExistenteEPedidoIncompleto() throws Exception {
		String id = solicitar(pedido());
		Map<String, Object> existente = pedido();
		criarUsuario(existente);
		String token = logarAdmin();

		// An address already used by a user is refused.
		assertEquals(List.of("Já existe um usuário com este e-mail"), textos(chamar(HttpMethod.PUT, "/solicitacaoAcesso/alterarEReenviarEmail",
				Map.of("idSolicitacao", id, "login", existente.get("login"), "idCliente", ID_CLIENTE), token)));
		// Leaving out login makes the change fail with a generic error.
		assertEquals(List.of("Erro ao tentar alterar o e-mail da solicitação"), textos(chamar(HttpMethod.PUT, "/solicitacaoAcesso/alterarEmail",
				Map.of("idSolicitacao", id, "idCliente", ID_CLIENTE), token)));
		// Neither refused change sent a mail.
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	void servidorDeEmailQueRecusaDesfazASolicitacao() throws Exception {
		String pendente = solicitar(pedido());
		String token = logarAdmin();
		// Stopping the server makes every following send fail.
		greenMail.stop();

		Map<String, Object> pedido = pedido();
		List<String> textos = textos(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null));
		// Exactly one message, starting with the registration error.
		assertTrue(textos.size() == 1 && textos.get(0).startsWith("Erro ao tentar registrar solicitação."), textos.toString());
		// The failed send leaves no request row for that CPF.
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE CPF = ?", pedido.get("cpf")));
		// A re-send for the pending request also fails while the server is down.
		assertEquals(List.of("Erro ao tentar reenviar e-mail"), textos(chamar(HttpMethod.GET, "/solicitacaoAcesso/reenvioEmail/" + ID_CLIENTE + "/" + pendente, null, token)));

		// A port where nothing listens refuses in the same way.
		greenMail = iniciarGreenMail();
		// Runs after the fresh start has written the live port, and overwrites it with port 1,
		// where nothing listens, while the new server keeps running until the after-each stop.
		apontarConfiguracaoDeEmail("1");
		assertTrue(textos(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null)).get(0).startsWith("Erro ao tentar registrar solicitação."));
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE CPF = ?", pedido.get("cpf")));

		Map<String, Object> esAdmin = pedido();
		esAdmin.put("solicitacaoEsAdmin", "S");
		esAdmin.put("idSistemas", List.of(ID_SISTEMA_ALMOX));
		// The x prefix makes a confirmation address different from the login.
		esAdmin.put("emailConfirmacao", "x" + esAdmin.get("login"));
		esAdmin.put("senhaEsAdminMd5", "0123456789abcdef0123456789abcdef");
		// Via EsAdmin too, the mails go out before the commit: the refusal is reported and nothing is kept.
		assertTrue(textos(chamar(HttpMethod.POST, "/solicitarAcessoViaEsAdmin", esAdmin, null)).get(0).startsWith("Erro ao tentar registrar solicitação."));
		assertEquals(0L, consultar("SELECT COUNT(*) FROM USUARIOSOLICITACAO WHERE CPF = ?", esAdmin.get("cpf")));
	}

	// ---------------------------------------------------------------- helpers

	static final String ID_CLIENTE_405 = "a22ca91c-cc4e-6e15-1185-925f6b622fc1";

	/** Inserts a user with the person's login, CPF, nickname and request password. */
	static String criarUsuario(Map<String, Object> pessoa) {
		// Inserts the user directly, with N as the flag and the request password, so the user
		// exists without going through a request.
		return inserirUsuario((String) pessoa.get("login"), (String) pessoa.get("nome"), (String) pessoa.get("apelido"), (String) pessoa.get("cpf"), "N", SENHA_PEDIDO);
	}

	/** Posts the request and returns the id read from the confirmation mail. */
	String solicitar(Map<String, Object> pedido) throws Exception {
		assertEquals("SUCESSO", mensagens(chamar(HttpMethod.POST, "/solicitarAcesso", pedido, null)).get(0).path("tipo").asText());
		// The id is read from the validation link of the newest mail to the login.
		return idDoLink(corpoDoEmail(pedido.get("login")), "validar-email");
	}

	String solicitarEValidar(Map<String, Object> pedido) throws Exception {
		String id = solicitar(pedido);
		// The validation answer is not checked here; tests that need it check it themselves.
		chamar(HttpMethod.GET, "/validarEmail/" + id, null, null);
		return id;
	}

	/** A GreenMail SMTP server on loopback, and client 1's e-mail settings pointed at it. */
	static GreenMail iniciarGreenMail() {
		// dynamicPort gives each server a free port instead of a fixed one.
		GreenMail servidor = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		servidor.start();
		// This account matches the user and password that apontarConfiguracaoDeEmail writes.
		servidor.setUser("remetente@teste.example", "remetente@teste.example", "segredo");
		// The real port is known only after start, so it is read here.
		apontarConfiguracaoDeEmail(String.valueOf(servidor.getSmtp().getPort()));
		return servidor;
	}

	static void apontarConfiguracaoDeEmail(String porta) {
		// Only client 1's row changes. The host is loopback, and the credentials match the
		// GreenMail user.
		executar("UPDATE CONFIGURACAOENVIOEMAIL SET SMTPHOST = '127.0.0.1', SMTPPORT = ?, SMTPUSER = 'remetente@teste.example', SMTPPASSWORD = 'segredo' WHERE IDCLIENTE = ?::uuid",
				porta, ID_CLIENTE);
	}

	/** A new person: unique login, nickname and a CPF with real check digits. */
	static Map<String, Object> pedido() {
		// Eight characters of a random UUID make the name, login and nickname unique on each call.
		String sufixo = UUID.randomUUID().toString().substring(0, 8);
		Map<String, Object> pedido = new HashMap<>();
		// Defaults to client 1 and the eSocial system; the tests overwrite fields as they need.
		pedido.put("idCliente", ID_CLIENTE);
		pedido.put("idSistema", ID_SISTEMA_ESOCIAL);
		pedido.put("nome", "Pessoa " + sufixo);
		pedido.put("login", "pessoa." + sufixo + "@teste.example");
		pedido.put("cpf", novoCpf());
		pedido.put("apelido", "pessoa" + sufixo);
		pedido.put("senha", SENHA_PEDIDO);
		pedido.put("motivo", "Fui contratada para o setor de pessoal");
		pedido.put("papeis", "Lançar eventos");
		return pedido;
	}

	static String novoCpf() {
		// Nine random digits, followed by two check digits computed modulo 11.
		StringBuilder cpf = new StringBuilder();
		for (int i = 0; i < 9; i++) {
			cpf.append(ThreadLocalRandom.current().nextInt(10));
		}
		for (int n = 0; n < 2; n++) {
			int soma = 0;
			for (int i = 0; i < cpf.length(); i++) {
				// The weights run from length+1 down to 2: 10 to 2 over the first nine digits,
				// then 11 to 2 over ten digits.
				soma += (cpf.charAt(i) - '0') * (cpf.length() + 1 - i);
			}
			int resto = soma % 11;
			// A remainder below 2 gives 0, and any other remainder r gives 11 - r. For example,
			// 111444777 has a weighted sum of 162, remainder 8, so the digit is 3. With that digit
			// the sum is 204, remainder 6, so the digit is 5, giving 11144477735.
			cpf.append(resto < 2 ? 0 : 11 - resto);
		}
		return cpf.toString();
	}

	static List<JsonNode> mensagens(ResponseEntity<String> resposta) {
		JsonNode no = json(resposta);
		// The list is read from esMensagens.mensagens when present, otherwise from mensagens. If
		// the chosen list is missing, iterating it adds nothing and the result is an empty list.
		JsonNode lista = no.has("esMensagens") ? no.path("esMensagens").path("mensagens") : no.path("mensagens");
		List<JsonNode> mensagens = new ArrayList<>();
		lista.forEach(mensagens::add);
		return mensagens;
	}

	static List<String> textos(ResponseEntity<String> resposta) {
		List<String> textos = new ArrayList<>();
		// Keeps only each message's text, in order.
		mensagens(resposta).forEach(m -> textos.add(m.path("mensagem").asText()));
		return textos;
	}

	/** Decoded text of the newest mail to this address. */
	String corpoDoEmail(Object destinatario) throws Exception {
		// Waits up to 5 seconds for at least one mail overall, not specifically one to this
		// address.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage encontrada = null;
		// Keeps the last received mail whose first recipient equals the address, so a re-sent mail
		// wins over an earlier one.
		for (MimeMessage mensagem : greenMail.getReceivedMessages()) {
			if (mensagem.getAllRecipients()[0].toString().equals(destinatario)) {
				encontrada = mensagem;
			}
		}
		assertNotNull(encontrada, "no mail to " + destinatario);
		// The first body part holds the text that the links are read from.
		return (String) ((Multipart) encontrada.getContent()).getBodyPart(0).getContent();
	}

	static String idDoLink(String corpo, String rota) {
		// Captures a 36-character id of hex digits and dashes placed right after '#/' plus the
		// route, and followed by the closing quote of the link.
		Matcher m = Pattern.compile("http://localhost:4200/#/" + rota + "/([0-9a-f-]{36})\"").matcher(corpo);
		assertTrue(m.find(), corpo);
		return m.group(1);
	}
}
