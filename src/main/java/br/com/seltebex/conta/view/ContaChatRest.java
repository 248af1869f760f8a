/*
 * Exposes chat endpoints under /chat for sending messages, confirming receipt and reading, listing
 * conversations, contacts and history, changing a user's status and connection, and deleting
 * chats. Every route requires LOGADO, and each handler builds a new ChatControlador over the
 * injected session. The SimpMessagingTemplate goes only to enviarMensagem and
 * atualizarConexaoUsuario. Read confirmation is the one route that hands its work to a separate
 * thread and answers before that work finishes.
 */
package br.com.seltebex.conta.view;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
import br.com.seltebex.autorizacao.util.interfaces.RequerPermissao;
import br.com.seltebex.conta.business.chat.ChatControlador;
import br.com.seltebex.conta.business.chat.ChatMensagemVO;
import br.com.seltebex.conta.business.chat.ChatUsuarioVO;
import br.com.seltebex.conta.business.chat.ChatVO;
import br.com.seltebex.conta.business.chat.MensagemResponse;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/chat")
public class ContaChatRest {
	
	Logger LOG = LoggerFactory.getLogger(ContaChatRest.class);

	@Autowired
	private ContaSessaoJwt sessaoJwt;
	
	/**
	 * Spring's messaging template, handed to the controller so it can send to message
	 * destinations.
	 */
	@Autowired
	private SimpMessagingTemplate simpMessagingTemplate;

	/**
	 * Client and recipient come from the path and the message from the JSON body; the controller's
	 * MensagemResponse is returned as the reply.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/enviar-mensagem/{idCliente}/{idDestinatario}")
	public MensagemResponse enviarMensagem(@PathVariable("idCliente") UUID idCliente,
			@PathVariable("idDestinatario") UUID idDestinatario, @RequestBody ChatMensagemVO mensagem) {
		return new ChatControlador(sessaoJwt).enviarMensagem(idCliente, idDestinatario, mensagem, simpMessagingTemplate);
	}

	/**
	 * Answers 204 with no body; ResponseStatus applies only when the handler returns normally.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/confirmar-recebimento-mensagem/{idChatMensagem}")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public void confirmarRecebimento(@PathVariable("idChatMensagem") UUID idChatMensagem) {
		new ChatControlador(sessaoJwt).confirmarRecebimento(idChatMensagem);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/listar-status-usuario")
	public List<OpcaoParaSelect> listaStatusUsuario() {
		return new ChatControlador(sessaoJwt).listarStatusUsuario();
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/dados-usuario")
	public ChatUsuarioVO buscarDadosUsuario() {
		return new ChatControlador(sessaoJwt).buscarDadosUsuario();
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/alterar-status-usuario")
	public EsMensagens alterarStatusUsuario(@RequestBody ChatUsuarioVO request) {
		return new ChatControlador(sessaoJwt).alterarStatusUsuario(request);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/conversas-recentes/{idCliente}")
	public List<ChatVO> listarConversasRecentes(@PathVariable("idCliente") UUID idCliente) {
		return new ChatControlador(sessaoJwt).listarConversasRecentes(idCliente);
	}

	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/listar-mensagens/{idChat}")
	public ChatVO listarMensagens(@PathVariable("idChat") UUID idChat) {
		return new ChatControlador(sessaoJwt).buscarChat(idChat);
	}
	
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/listar-historico-mensagens/{idChat}")
	public List<ChatMensagemVO> listarHistoricoMensagens(@PathVariable("idChat") UUID idChat) {
		return new ChatControlador(sessaoJwt).buscarHistoricoChat(idChat);
	}

	/**
	 * Looks the chat up by contact id instead of chat id and returns the same ChatVO type as
	 * /listar-mensagens.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/listar-mensagens-contato/{idContato}")
	public ChatVO listarMensagensPorContato(@PathVariable("idContato") UUID idContato) {
		return new ChatControlador(sessaoJwt).buscarChatPorContato(idContato);
	}

	/**
	 * conectado is converted from the path text to a Boolean; text Spring cannot convert is
	 * rejected before the handler runs.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/registrar-conexao/{conectado}")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public void registrarConexao(@PathVariable("conectado") Boolean conectado) {
		new ChatControlador(sessaoJwt).atualizarConexaoUsuario(conectado, simpMessagingTemplate);
	}

	/**
	 * Paging values come from the path. The optional name filter comes from the query string and
	 * is null when missing. The controller takes nome before ordenacao, which is not the path
	 * order.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@GetMapping("/contatos/{idCliente}/{pagina}/{quantidade}/{ordenacao}")
	public Pagina<ChatUsuarioVO> buscarUsuariosPorSistema(@PathVariable("idCliente") UUID idCliente,
	        @PathVariable("pagina") Integer pagina,
	        @PathVariable("quantidade") Integer quantidade,
	        @PathVariable("ordenacao") String ordenacao,
	        @RequestParam(required = false) String nome) {
		return new ChatControlador(sessaoJwt).listarContatos(idCliente, pagina, quantidade, nome, ordenacao);
	}
	
	/**
	 * Returns 204 as soon as the thread is started, so the caller gets no sign of whether the
	 * confirmation succeeded.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/confirmar-leitura-mensagem")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public void confirmarLeitura(@RequestBody List<ChatMensagemVO> chatMensagemList) {
	    // Cria uma nova thread para fazer a requisição
	    confirmarLeituraAsync(chatMensagemList);
	}

	/**
	 * Starts one new unpooled thread per call and builds the controller inside it. Any exception
	 * thrown there ends only that thread and goes to its uncaught-exception handler, not to the
	 * HTTP response.
	 */
	private void confirmarLeituraAsync(List<ChatMensagemVO> chatMensagemList) {
	    Thread newThread = new Thread(() -> {
	        ChatControlador controlador = new ChatControlador(sessaoJwt);
	        controlador.confirmarLeitura(chatMensagemList);
	    });
	    newThread.start();
	}

	/**
	 * Deletion is a POST to /excluir-chat/{idChat} rather than a DELETE, answered with 204.
	 */
	@RequerPermissao(permissao = NivelPermissao.LOGADO)
	@PostMapping("/excluir-chat/{idChat}")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public void excluirChat(@PathVariable("idChat") UUID idChat) {
		new ChatControlador(sessaoJwt).excluirChat(idChat);
	}

}
