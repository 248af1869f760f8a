/*
 * Tests the client e-mail sender settings endpoint against a GreenMail SMTP server that is started
 * before each test and stopped after it. formulario builds a PUT body that points at that server
 * with the registered sender and password, and each test changes single fields of it. The checks
 * combine three things: the message types in the response, the mail GreenMail received, and the
 * SMTPPORT stored for the client. Together they show that a setting is saved only when its test
 * e-mail is sent.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * The e-mail sender settings of a client, saved only after a test e-mail goes out (GreenMail).
 */
class ConfiguracaoEnvioEmailTest extends AdministracaoTesteBase {

	/**
	 * Serves as the GreenMail account's login and address and as smtpUser in the form, so the SMTP
	 * login the endpoint makes can succeed.
	 */
	private static final String REMETENTE = "remetente@teste.example";

	private GreenMail greenMail;

	@BeforeEach
	void iniciarGreenMail() {
		// dynamicPort gives each test a free port. formulario reads that port back from the
		// started server.
		greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		greenMail.start();
		greenMail.setUser(REMETENTE, REMETENTE, "segredo");
	}

	@AfterEach
	void pararGreenMail() {
		greenMail.stop();
	}

	@Test
	void administradorListaAbreEGravaConfiguracaoComEmailDeTeste() throws Exception {
		String token = logarAdmin();

		JsonNode lista = json(chamar(HttpMethod.GET, "/configuracao-envio-email", null, token));
		// ID_CLIENTE must appear among the idCliente values of the listed settings.
		assertTrue(lista.findValuesAsText("idCliente").contains(ID_CLIENTE), lista.toString());
		assertEquals(200, chamar(HttpMethod.GET, "/configuracao-envio-email/" + ID_CLIENTE, null, token).getStatusCode().value());

		JsonNode resposta = json(chamar(HttpMethod.PUT, "/configuracao-envio-email", formulario(), token));

		// Success is judged first by the absence of any ERRO message, then by the test e-mail
		// arriving within 5 seconds.
		assertTrue(resposta.path("esMensagens").path("mensagens").findValuesAsText("tipo").stream().noneMatch("ERRO"::equals), resposta.toString());
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		assertEquals("Teste de configuração", greenMail.getReceivedMessages()[0].getSubject());
		JsonNode aberta = json(chamar(HttpMethod.GET, "/configuracao-envio-email/" + ID_CLIENTE, null, token));
		// Reopening the setting shows that the host and the dynamic port were stored.
		assertEquals("127.0.0.1", aberta.path("smtpHost").asText());
		assertEquals(String.valueOf(greenMail.getSmtp().getPort()), aberta.path("smtpPort").asText());
	}

	@Test
	void gravacaoRecusadaSemCampoOuQuandoOEmailDeTesteFalha() {
		String token = logarAdmin();
		// The stored port is read first, so the last assertion proves neither refused PUT changed
		// it.
		String portaAntes = (String) consultar("SELECT SMTPPORT FROM CONFIGURACAOENVIOEMAIL WHERE IDCLIENTE = ?::uuid", java.util.UUID.fromString(ID_CLIENTE));

		Map<String, Object> semServidor = formulario();
		// A blank host must produce an ERRO message.
		semServidor.put("smtpHost", " ");
		JsonNode resposta = json(chamar(HttpMethod.PUT, "/configuracao-envio-email", semServidor, token));
		assertTrue(resposta.path("esMensagens").path("mensagens").findValuesAsText("tipo").contains("ERRO"), resposta.toString());

		// Nothing listens on the port: the test e-mail fails, so nothing is saved.
		Map<String, Object> portaFechada = formulario();
		// Only the port differs from a working form, so the refusal comes from the failed send.
		portaFechada.put("smtpPort", "1");
		resposta = json(chamar(HttpMethod.PUT, "/configuracao-envio-email", portaFechada, token));
		assertTrue(resposta.toString().contains("Erro ao validar o envio"), resposta.toString());

		// No mail reached GreenMail from either attempt.
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertEquals(portaAntes, consultar("SELECT SMTPPORT FROM CONFIGURACAOENVIOEMAIL WHERE IDCLIENTE = ?::uuid", java.util.UUID.fromString(ID_CLIENTE)));
	}

	@Test
	void configuracaoNovaDevolveONomeDoCliente() {
		// The form targets a new client rather than ID_CLIENTE. The response's nomeCliente must
		// equal that client's stored name.
		String idCliente = clienteProprio(4711);
		Map<String, Object> nova = formulario();
		nova.put("idCliente", idCliente);
		JsonNode resposta = json(chamar(HttpMethod.PUT, "/configuracao-envio-email", nova, logarAdmin()));
		assertEquals(consultar("SELECT NOME FROM CLIENTE WHERE IDCLIENTE = ?::uuid", java.util.UUID.fromString(idCliente)), resposta.path("nomeCliente").asText(null), resposta.toString());
	}

	/** Client 1 sending through GreenMail as a sender without pre-registered OAuth credentials. */
	private Map<String, Object> formulario() {
		// A mutable HashMap lets the tests replace single fields with put.
		Map<String, Object> formulario = new HashMap<>();
		formulario.put("idCliente", ID_CLIENTE);
		formulario.put("smtpUser", REMETENTE);
		formulario.put("smtpPassword", "segredo");
		formulario.put("smtpHost", "127.0.0.1");
		formulario.put("smtpPort", String.valueOf(greenMail.getSmtp().getPort()));
		return formulario;
	}
}
