/*
 * Checks a password reset by an operator from end to end. A GreenMail server is started before
 * each test and stopped after it, the new password travels to it by mail, and the test reads the
 * password back from the mail to log in. The person, the message parsing and the mail settings
 * come from SolicitacaoAcessoTest's static helpers, which also point client 1's SMTP settings at
 * the running server. The failure cases check the refusals for a bad id and for a login that is
 * not an address, and check that the old password survives when the mail cannot be sent.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** An operator resets another user's password, which reaches the user by mail. */
class ResetarSenhaTest extends ContaTesteBase {

	GreenMail greenMail;

	@BeforeEach
	void iniciarServidorDeEmail() {
		// Starting the server also rewrites client 1's SMTP port, so it has to run before any
		// reset call.
		greenMail = SolicitacaoAcessoTest.iniciarGreenMail();
	}

	@AfterEach
	void pararServidorDeEmail() {
		// Stopped after each test, so the next test starts a fresh server on its own port.
		greenMail.stop();
	}

	@Test
	void senhaResetadaChegaPorEmailEPermiteOLogin() throws Exception {
		String token = logarOperador();
		Map<String, Object> pessoa = SolicitacaoAcessoTest.pedido();
		String id = SolicitacaoAcessoTest.criarUsuario(pessoa);

		// Baseline check that the request password logs in before any reset.
		assertNotNull(logar((String) pessoa.get("login"), SolicitacaoAcessoTest.SENHA_PEDIDO));
		// Both routes reset the password in the same way. The mailbox is purged after each one, so
		// that senhaDoEmail reads the newest mail at index 0.
		for (String caminho : List.of("/resetarSenhaUsuario", "/usuarios/resetarSenhaUsuario")) {
			assertEquals(List.of("A senha foi resetada e enviada para o email do usuário"), SolicitacaoAcessoTest.textos(chamar(HttpMethod.POST, caminho, id, token)));
			assertNotNull(logar((String) pessoa.get("login"), senhaDoEmail(pessoa.get("login"))));
			greenMail.purgeEmailFromAllMailboxes();
		}
		// After the resets, the original password no longer logs in.
		assertNull(logar((String) pessoa.get("login"), SolicitacaoAcessoTest.SENHA_PEDIDO));
	}

	@Test
	void resetRecusaUsuarioInvalidoLoginQueNaoEEmailEServidorQueRecusa() throws Exception {
		String token = logarOperador();
		// Text that is not a UUID and a UUID with no user behind it get the same message.
		assertEquals(List.of("idUsuário inválido"), SolicitacaoAcessoTest.textos(chamar(HttpMethod.POST, "/resetarSenhaUsuario", "nao-e-uuid", token)));
		assertEquals(List.of("idUsuário inválido"), SolicitacaoAcessoTest.textos(chamar(HttpMethod.POST, "/resetarSenhaUsuario", UUID.randomUUID().toString(), token)));

		Map<String, Object> semEmail = SolicitacaoAcessoTest.pedido();
		// Using the nickname as the login gives a user whose login is not an e-mail address.
		semEmail.put("login", semEmail.get("apelido"));
		assertEquals(List.of("O e-mail do operador não é válido, por isso não é possível reiniciar a senha"),
				SolicitacaoAcessoTest.textos(chamar(HttpMethod.POST, "/resetarSenhaUsuario", SolicitacaoAcessoTest.criarUsuario(semEmail), token)));

		// The password changes only after the mail goes out.
		greenMail.stop();
		// The server was stopped above, so this send fails.
		Map<String, Object> pessoa = SolicitacaoAcessoTest.pedido();
		assertEquals(List.of("Falha ao tentar enviar o e-mail, não é possível reiniciar a senha"),
				SolicitacaoAcessoTest.textos(chamar(HttpMethod.POST, "/resetarSenhaUsuario", SolicitacaoAcessoTest.criarUsuario(pessoa), token)));
		// The old password still logs in, which shows the password was left unchanged when the
		// mail failed.
		assertNotNull(logar((String) pessoa.get("login"), SolicitacaoAcessoTest.SENHA_PEDIDO));
	}

	/**
	 * The mail settings come from the client of the operator's first role, so the operator holds one role:
	 * "Administrador EXEMPLO Conta" of client 1.
	 */
	String logarOperador() {
		// The role is looked up by its name, and toString turns the query result into the id text.
		String idPapel = consultar("SELECT IDPAPEL FROM PAPEL WHERE NOME = 'Administrador EXEMPLO Conta'").toString();
		// The name is passed as null, and the user gets only this one role.
		return logar(login(criarUsuario(null, "N", cpf(), idPapel)), SENHA);
	}

	String senhaDoEmail(Object destinatario) throws Exception {
		// Waits up to 5 seconds for at least one mail. The callers purge between resets, so index
		// 0 is the mail just sent.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage mensagem = greenMail.getReceivedMessages()[0];
		assertEquals(destinatario, mensagem.getAllRecipients()[0].toString());
		// The first body part holds the HTML text that carries the password.
		String corpo = (String) ((Multipart) mensagem.getContent()).getBodyPart(0).getContent();
		// The password is taken from between the bold tags; for example, 'A nova senha é:
		// <b>X</b>' gives X.
		Matcher m = Pattern.compile("A nova senha é: <b>([^<]+)</b>").matcher(corpo);
		assertTrue(m.find(), corpo);
		return m.group(1);
	}
}
