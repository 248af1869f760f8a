/*
 * End-to-end test of chat push over STOMP: it opens a real WebSocket to the running server as the
 * recipient, subscribes to that user's topic and gathers payloads in a queue. Once the server's
 * user registry lists the recipient, it registers the recipient as connected, sends a message from
 * the other user over HTTP and expects it on the topic; after registering a disconnect, a second
 * message must not arrive.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpMethod;
import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.messaging.simp.user.SimpUserRegistry;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

/**
 * Chat push over STOMP on /chat, with two users created here, each holding a role of client 1.
 */
class ChatStompTest extends ContaTesteBase {

	@LocalServerPort
	private int porta;

	/**
	 * Registry of users with a live STOMP session, polled to know when the handshake has been
	 * bound to the recipient.
	 */
	@Autowired
	private SimpUserRegistry usuariosStomp;

	@Test
	void destinatarioConectadoRecebeMensagemPeloTopico() throws Exception {
		// A level-0 role of client 1 in the Conta system (which needs no licence).
		String idPapel = criarPapel(ID_SISTEMA_CONTA, 0);
		String idRemetente = criarUsuario("Chat Remetente", "N", cpf(), idPapel);
		String idDestinatario = criarUsuario("Chat Destinatario", "N", cpf(), idPapel);
		String tokenRemetente = logar(login(idRemetente), SENHA);
		String tokenDestinatario = logar(login(idDestinatario), SENHA);

		WebSocketStompClient cliente = new WebSocketStompClient(new StandardWebSocketClient());
		cliente.setMessageConverter(new MappingJackson2MessageConverter());
		// The token travels as a query parameter; the connect is bounded at 10 seconds so an
		// unreachable endpoint fails the test instead of hanging it.
		StompSession sessao = cliente.connectAsync("ws://localhost:" + porta + "/chat?token=" + tokenDestinatario,
				new StompSessionHandlerAdapter() {
				}).get(10, TimeUnit.SECONDS);
		// Thread-safe queue: frames are added on a client thread while the test thread polls.
		BlockingQueue<Map<String, Object>> recebidas = new LinkedBlockingQueue<>();
		sessao.subscribe("/topic/messages/" + idDestinatario, new StompFrameHandler() {
			@Override
			public Type getPayloadType(StompHeaders headers) {
				return Map.class;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void handleFrame(StompHeaders headers, Object payload) {
				recebidas.add((Map<String, Object>) payload);
			}
		});
		try {
			// The handshake's Principal is the user of the token.
			long limite = System.currentTimeMillis() + 5000;
			// Connecting and subscribing do not wait for the server to register the user, so this
			// polls every 50 ms for up to 5 seconds before asserting.
			while (usuariosStomp.getUser(idDestinatario) == null && System.currentTimeMillis() < limite) {
				Thread.sleep(50);
			}
			assertNotNull(usuariosStomp.getUser(idDestinatario));

			// Only the recipient says it is connected; the sender never does.
			assertEquals(204, chamar(HttpMethod.POST, "/chat/registrar-conexao/true", null, tokenDestinatario).getStatusCode().value());
			assertEquals(200, chamar(HttpMethod.POST, "/chat/enviar-mensagem/" + ID_CLIENTE + "/" + idDestinatario,
					Map.of("mensagem", "oi pelo chat"), tokenRemetente).getStatusCode().value());

			// Waits up to 10 seconds for the pushed frame; null means nothing arrived.
			Map<String, Object> mensagem = recebidas.poll(10, TimeUnit.SECONDS);
			assertNotNull(mensagem, "nenhuma mensagem chegou pelo STOMP");
			assertEquals("oi pelo chat", mensagem.get("mensagem"));
			assertEquals("Chat Remetente", mensagem.get("nomeRemetente"));

			// Disconnected: a new message is only stored, not pushed.
			chamar(HttpMethod.POST, "/chat/registrar-conexao/false", null, tokenDestinatario);
			chamar(HttpMethod.POST, "/chat/enviar-mensagem/" + ID_CLIENTE + "/" + idDestinatario, Map.of("mensagem", "depois"), tokenRemetente);
			// Two seconds without a frame is taken as proof the second message was not pushed.
			assertNull(recebidas.poll(2, TimeUnit.SECONDS));
		} finally {
			// Disconnecting and stopping the client run even when an assertion fails, so no socket
			// outlives the test.
			sessao.disconnect();
			cliente.stop();
		}
	}
}
