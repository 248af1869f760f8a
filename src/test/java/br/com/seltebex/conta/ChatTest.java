/*
 * Integration tests of the chat HTTP API: sending and replying in one chat, receipt and read
 * status, listings and deletion, presence with pending delivery, contact search, and the history
 * purge. Each test creates its users and logs them in for their own tokens; enviar posts to client
 * ID_CLIENTE and fails unless the answer is 200. Pushes are observed without any WebSocket by
 * subscribing a handler to the server's brokerChannel and filtering by destination. The purge test
 * inserts back-dated rows by SQL and calls ChatScheduler.excluirHistoricoMensagens directly.
 */
package br.com.seltebex.conta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.seltebex.conta.business.chat.ChatScheduler;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.messaging.MessageHandler;
import org.springframework.messaging.SubscribableChannel;
import org.springframework.messaging.simp.SimpMessageHeaderAccessor;

/** Chat messages, presence, contacts and the nightly purge. */
class ChatTest extends ContaTesteBase {

	/**
	 * Users holding a level-0 role in this module show up as each other's contacts; a Conta role
	 * alone does not, as the contacts test checks.
	 */
	private static final String ID_SISTEMA_ALMOX = "078e4718-e9cd-312e-029c-242089a5143e";

	@Autowired
	private ChatScheduler chatScheduler;

	/** What the server hands to the STOMP broker (destination of each push). */
	@Autowired
	@Qualifier("brokerChannel")
	private SubscribableChannel brokerChannel;

	private String token(String idUsuario) {
		return logar(login(idUsuario), SENHA);
	}

	/**
	 * With idChat null the body carries only the text and the server opens the chat; with an id
	 * the message joins that chat.
	 */
	private JsonNode enviar(String token, String idDestinatario, String texto, String idChat) {
		ResponseEntity<String> resposta = chamar(HttpMethod.POST, "/chat/enviar-mensagem/" + ID_CLIENTE + "/" + idDestinatario,
				idChat == null ? Map.of("mensagem", texto) : Map.of("mensagem", texto, "idChat", idChat), token);
		assertEquals(200, resposta.getStatusCode().value(), resposta.getBody());
		return json(resposta);
	}

	/**
	 * Returns null when no row has the id, which the purge test uses to detect deletion.
	 */
	private static Object status(String idChatMensagem) {
		return consultar("SELECT STATUS FROM CHATMENSAGEM WHERE IDCHATMENSAGEM = ?::uuid", idChatMensagem);
	}

	@Test
	void mensagensEnviadasLidasListadasEExcluidas() throws Exception {
		String idA = criarUsuario("Remetente Chat", "N", cpf(), criarPapel(ID_SISTEMA_ALMOX, 0));
		String idB = criarUsuario("Destinataria Chat", "N", cpf(), criarPapel(ID_SISTEMA_ALMOX, 0));
		String tA = token(idA);
		String tB = token(idB);

		// A first message without idChat opens a chat with both users in CHATUSUARIO, hence the
		// count of 2.
		JsonNode primeira = enviar(tA, idB, "oi", null).path("chatMensagem");
		String idChat = primeira.path("idChat").asText();
		String idMsg1 = primeira.path("idChatMensagem").asText();
		assertEquals("Remetente Chat", primeira.path("nomeRemetente").asText());
		assertEquals("PENDENTE_ENVIO", status(idMsg1));
		assertEquals(2L, consultar("SELECT COUNT(*) FROM CHATUSUARIO WHERE IDCHAT = ?::uuid", idChat));

		// A reply naming the chat stays in it
		String idMsg2 = enviar(tB, idA, "tudo bem?", idChat).path("chatMensagem").path("idChatMensagem").asText();
		// Counting distinct chats over both messages gives 1 only if the reply landed in the same
		// chat.
		assertEquals(1L, consultar("SELECT COUNT(DISTINCT IDCHAT) FROM CHATMENSAGEM WHERE IDCHATMENSAGEM IN (?::uuid, ?::uuid)", idMsg1, idMsg2));

		// Confirming receipt moves idMsg1 from PENDENTE_ENVIO to RECEBIDA and answers 204 with no
		// body.
		assertEquals(204, chamar(HttpMethod.POST, "/chat/confirmar-recebimento-mensagem/" + idMsg1, null, tB).getStatusCode().value());
		assertEquals("RECEBIDA", status(idMsg1));

		JsonNode recentes = json(chamar(HttpMethod.GET, "/chat/conversas-recentes/" + ID_CLIENTE, null, tB));
		assertEquals(1, recentes.size());
		assertEquals(idChat, recentes.get(0).path("idChat").asText());
		// Only idMsg1 was addressed to B and it is not yet read, so B's unread count is 1; idMsg2
		// went to A.
		assertEquals(1, recentes.get(0).path("countMensagensNaoLidas").asInt());
		assertEquals(idA, recentes.get(0).path("usuarios").get(0).path("idUsuario").asText());
		assertEquals(2, recentes.get(0).path("chatMensagens").size());

		assertEquals(204, chamar(HttpMethod.POST, "/chat/confirmar-leitura-mensagem", List.of(Map.of("idChatMensagem", idMsg1)), tB).getStatusCode().value());
		// Polls up to 50 times at 100 ms, about 5 seconds, because the LIDA status may not be
		// visible yet right after the 204.
		for (int i = 0; i < 50 && !"LIDA".equals(status(idMsg1)); i++) {
			Thread.sleep(100);
		}
		assertEquals("LIDA", status(idMsg1));

		JsonNode chat = json(chamar(HttpMethod.GET, "/chat/listar-mensagens/" + idChat, null, tA));
		// Messages come back oldest first: idMsg1, then B's reply.
		assertEquals(idMsg1, chat.path("chatMensagens").get(0).path("idChatMensagem").asText());
		assertEquals("Destinataria Chat", chat.path("chatMensagens").get(1).path("nomeRemetente").asText());
		assertEquals(2, json(chamar(HttpMethod.GET, "/chat/listar-historico-mensagens/" + idChat, null, tA)).size());
		assertEquals(idChat, json(chamar(HttpMethod.GET, "/chat/listar-mensagens-contato/" + idA, null, tB)).path("idChat").asText());

		assertEquals(204, chamar(HttpMethod.POST, "/chat/excluir-chat/" + idChat, null, tA).getStatusCode().value());
		assertEquals(0L, consultar("SELECT COUNT(*) FROM CHAT WHERE IDCHAT = ?::uuid", idChat));
		assertEquals(0L, consultar("SELECT COUNT(*) FROM CHATMENSAGEM WHERE IDCHAT = ?::uuid", idChat));
	}

	@Test
	void mensagemParaQuemNaoExisteEChamadasSemSessao() {
		String tA = token(criarUsuario("Sem Destino", "N", cpf()));
		JsonNode resposta = enviar(tA, UUID.randomUUID().toString(), "oi", null);
		// An unknown recipient still gives 200, with a null chatMensagem and an error message in
		// esMensagens.
		assertTrue(resposta.path("chatMensagem").isNull());
		assertEquals("Não foi possível enviar a mensagem", resposta.path("esMensagens").path("mensagens").get(0).path("mensagem").asText());

		assertEquals(401, chamar(HttpMethod.GET, "/chat/dados-usuario", null, null).getStatusCode().value());
	}

	@Test
	void presencaStatusEMensagensPendentesAoConectar() {
		String idA = criarUsuario("Presenca Remetente", "N", cpf());
		String idB = criarUsuario("Presenca Destinataria", "N", cpf());
		String tA = token(idA);
		String tB = token(idB);
		// CopyOnWriteArrayList because the broker handler may add from another thread while the
		// test reads.
		List<String> enviadasParaB = new CopyOnWriteArrayList<>();
		MessageHandler escuta = m -> {
			// Only pushes to B's topic are recorded; anything else crossing the channel is
			// ignored.
			if (("/topic/messages/" + idB).equals(SimpMessageHeaderAccessor.getDestination(m.getHeaders()))) {
				enviadasParaB.add(String.valueOf(m.getPayload()));
			}
		};
		brokerChannel.subscribe(escuta);
		try {
			// Before the first connection there is no CONFIGCHATUSUARIO: shown away; a status change creates it
			assertEquals("AUSENTE", json(chamar(HttpMethod.GET, "/chat/dados-usuario", null, tB)).path("status").asText());
			JsonNode antes = json(chamar(HttpMethod.POST, "/chat/alterar-status-usuario", Map.of("status", "ONLINE"), tB));
			assertEquals("SUCESSO", antes.path("mensagens").get(0).path("tipo").asText());

			// B offline: the message waits; connecting delivers it
			enviar(tA, idB, "pendente", null);
			assertTrue(enviadasParaB.isEmpty());
			assertEquals(204, chamar(HttpMethod.POST, "/chat/registrar-conexao/true", null, tB).getStatusCode().value());
			// Registering the connection pushes the one pending message to B's topic.
			assertEquals(1, enviadasParaB.size());
			assertEquals(1, consultar("SELECT C.CONECTADO FROM USUARIO U JOIN CONFIGCHATUSUARIO C ON C.IDCONFIGCHATUSUARIO = U.IDCONFIGCHATUSUARIO WHERE U.IDUSUARIO = ?::uuid", idB));
			assertEquals("ONLINE", json(chamar(HttpMethod.GET, "/chat/dados-usuario", null, tB)).path("status").asText());

			// B online, A never connected: the push goes by the recipient's presence
			enviar(tA, idB, "ao vivo", null);
			// The count rises from 1 to 2: this send was pushed at once.
			assertEquals(2, enviadasParaB.size());

			assertEquals(3, json(chamar(HttpMethod.GET, "/chat/listar-status-usuario", null, tB)).size());
			JsonNode ok = json(chamar(HttpMethod.POST, "/chat/alterar-status-usuario", Map.of("status", "NAO_PERTURBE", "statusPersonalizado", "reunião"), tB));
			assertEquals("SUCESSO", ok.path("mensagens").get(0).path("tipo").asText());
			JsonNode dados = json(chamar(HttpMethod.GET, "/chat/dados-usuario", null, tB));
			assertEquals("NAO_PERTURBE", dados.path("status").asText());
			assertEquals("reunião", dados.path("statusPersonalizado").asText());

			// Disconnected: shown away, nothing pushed
			assertEquals(204, chamar(HttpMethod.POST, "/chat/registrar-conexao/false", null, tB).getStatusCode().value());
			// Disconnecting overrides the stored NAO_PERTURBE: dados-usuario reports AUSENTE.
			assertEquals("AUSENTE", json(chamar(HttpMethod.GET, "/chat/dados-usuario", null, tB)).path("status").asText());
			enviar(tA, idB, "depois", null);
			assertEquals(2, enviadasParaB.size());
		} finally {
			// Unsubscribing in finally keeps this handler from seeing pushes made by later tests.
			brokerChannel.unsubscribe(escuta);
		}
	}

	@Test
	void contatosSaoOsUsuariosDoAlmoxarifadoDoCliente() {
		// A random marker confines the name search to the four users made here.
		String marca = "Contato" + UUID.randomUUID().toString().substring(0, 6);
		String idEu = criarUsuario(marca + " Eu", "N", cpf(), criarPapel(ID_SISTEMA_ALMOX, 0));
		String idOutro = criarUsuario(marca + " Outro", "N", cpf(), criarPapel(ID_SISTEMA_ALMOX, 0));
		// Two control users, one with only a Conta role and one with no role, must stay out of the
		// contacts.
		criarUsuario(marca + " Conta", "N", cpf(), criarPapel(ID_SISTEMA_CONTA, 0));
		criarUsuario(marca + " Sem Papel", "N", cpf());

		// Called as idEu with the marker in lowercase; the single result idOutro shows the caller
		// and both control users are left out.
		JsonNode pagina = json(chamar(HttpMethod.GET, "/chat/contatos/" + ID_CLIENTE + "/1/10/ASC?nome=" + marca.toLowerCase(), null, token(idEu)));
		JsonNode registros = pagina.path("registros");
		assertEquals(1, registros.size(), pagina.toString());
		assertEquals(idOutro, registros.get(0).path("idUsuario").asText());
		// idOutro never registered a connection, so it shows AUSENTE.
		assertEquals("AUSENTE", registros.get(0).path("status").asText());
	}

	@Test
	void expurgoNoturnoApagaMensagensComMaisDeNoventaDias() {
		String idUsuario = criarUsuario("Expurgo Chat", "N", cpf());
		String idChat = UUID.randomUUID().toString();
		String antiga = UUID.randomUUID().toString();
		String recente = UUID.randomUUID().toString();
		// Rows are inserted directly so DATACRIACAO can be set in the past.
		executar("INSERT INTO CHAT (IDCHAT, IDCLIENTE, IDUSUARIOCRIADOR, DATACRIACAO) VALUES (?::uuid, ?::uuid, ?::uuid, NOW())", idChat, ID_CLIENTE, idUsuario);
		String mensagem = "INSERT INTO CHATMENSAGEM (IDCHATMENSAGEM, IDCHAT, IDDESTINATARIO, MENSAGEM, STATUS, IDUSUARIOCRIADOR, DATACRIACAO)"
				+ " VALUES (?::uuid, ?::uuid, ?::uuid, 'x', 'LIDA', ?::uuid, NOW() - CAST(? AS INTERVAL))";
		// 91 and 89 days sit on either side of the cutoff: one row must be deleted, the other
		// kept.
		executar(mensagem, antiga, idChat, idUsuario, idUsuario, "91 days");
		executar(mensagem, recente, idChat, idUsuario, idUsuario, "89 days");

		chatScheduler.excluirHistoricoMensagens();

		assertNull(status(antiga));
		assertNotNull(status(recente));
	}
}
