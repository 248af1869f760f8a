/*
 * Runs a chat feature: it creates conversations and their participant links, stores messages as
 * pending, pushes them over STOMP topics to connected recipients, keeps each user's online flag
 * and status, and marks messages as received or read. Most operations open their own Conexao from
 * the session token, so each helper commits on its own. enviarMensagem chains gravarConversa,
 * gravarConversaUsuario and gravarMensagem. atualizarConexaoUsuario calls enviarMensagensPendentes
 * when a user connects. The read methods build ChatVO and ChatMensagemVO objects and run one user
 * query per message to fill in the sender's name.
 */
package br.com.seltebex.conta.business.chat;

import br.com.seltebex.autorizacao.util.constantes.SistemaIds;
import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.model.chat.ChatMensagemModel;
import br.com.seltebex.conta.model.chat.ChatModel;
import br.com.seltebex.conta.model.chat.ChatUsuarioModel;
import br.com.seltebex.conta.model.chat.ConfigChatUsuarioModel;
import br.com.seltebex.conta.model.chat.StatusChatUsuario;
import br.com.seltebex.conta.model.chat.StatusMensagem;
import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.chat.ChatDAO;
import br.com.seltebex.conta.persistence.chat.ChatMensagemDAO;
import br.com.seltebex.conta.persistence.chat.ChatUsuarioDAO;
import br.com.seltebex.conta.persistence.chat.ConfigChatUsuarioDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.OpcaoParaSelect;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.front.paginacao.Pagina;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.simp.SimpMessagingTemplate;

public class ChatControlador {
    Logger LOG = LoggerFactory.getLogger(ChatControlador.class);

    /**
     * Supplies the current user's id and builds every Conexao except the one in confirmarLeitura.
     */
    private ContaSessaoJwt sessaoJwt;

    public ChatControlador(ContaSessaoJwt sessaoJwt) {
        this.sessaoJwt = sessaoJwt;
    }

    /**
     * Loads sender and recipient and reuses the chat named by the VO's idChat, or creates one with
     * both participants. It stores the message, writes the ids and sender name back into the VO
     * and pushes it only when the recipient is marked connected. Each failure path adds the same
     * error text to the response and returns early.
     */
    public MensagemResponse enviarMensagem(UUID idCliente, UUID idDestinatario, ChatMensagemVO mensagem, SimpMessagingTemplate simpMessagingTemplate) {
        MensagemResponse response = new MensagemResponse();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(sessaoJwt.getIdUsuario());
            UsuarioModel destinatario = new UsuarioDAO(conexao).buscarUsuarioPorId(idDestinatario);
            // A recipient who is missing or has no chat config counts as offline, so the message
            // is only stored as pending and goes out later through enviarMensagensPendentes.
            Boolean conectado = destinatario != null && destinatario.getConfigChatUsuario() != null && destinatario.getConfigChatUsuario().getConectado();
            ChatModel conversa = null;
            if (mensagem.getIdChat() != null) {
                conversa = new ChatDAO(conexao).buscarChatPorIdChat(mensagem.getIdChat());
            }
            // Runs both when no idChat was sent and when the given id matches no stored chat, so
            // an unknown id starts a new conversation instead of failing.
            if (conversa == null) {
                // Each helper uses its own connection and transaction, so the chat row is already
                // committed before the participant rows are written.
                conversa = gravarConversa(idCliente);
                if (conversa == null) {
                    response.getEsMensagens().adicionarNovoErro("Não foi possível enviar a mensagem");
                    return response;
                }
                // gravarConversaUsuario signals failure by throwing a RuntimeException, while
                // gravarConversa and gravarMensagem return null, so only this call needs the
                // try/catch.
                try {
                    gravarConversaUsuario(conversa, sessaoJwt.getIdUsuario());
                    gravarConversaUsuario(conversa, idDestinatario);
                } catch (RuntimeException e) {
                    response.getEsMensagens().adicionarNovoErro("Não foi possível enviar a mensagem");
                    return response;
                }
            }
            ChatMensagemModel chatMensagem = gravarMensagem(conversa, idDestinatario, mensagem);
            if (chatMensagem == null) {
                response.getEsMensagens().adicionarNovoErro("Não foi possível enviar a mensagem");
                return response;
            }
            // The chat id is taken from the stored message, so for a new conversation the client
            // learns which idChat to send with its next messages.
            mensagem.setIdChat(chatMensagem.getChat().getIdChat());
            mensagem.setIdChatMensagem(chatMensagem.getIdChatMensagem());
            mensagem.setNomeRemetente(usuario.getNome());
            if (conectado) {
                LOG.info("Enviando mensagem '{}' para '{}'", mensagem, idDestinatario);
                simpMessagingTemplate.convertAndSend("/topic/messages/" + idDestinatario, mensagem);
            }
            response.setChatMensagem(mensagem);
        }
        return response;
    }

    /**
     * Builds a chat that holds only the client id, saves it and returns the DAO's result. Any
     * exception rolls back and returns null, which enviarMensagem turns into an error message.
     */
    public ChatModel gravarConversa(UUID idCliente) {
        ChatModel chatConversa = new ChatModel();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            conexao.beginTransaction();
            try {
                ClienteModel cliente = new ClienteModel();
                cliente.setIdCliente(idCliente);
                chatConversa.setCliente(cliente);
                chatConversa = new ChatDAO(conexao).gravar(chatConversa);
                conexao.commitTransaction();
            } catch (Exception e) {
                LOG.error("Erro inesperado {}", e);
                e.printStackTrace();
                conexao.rollbackTransaction();
                return null;
            }
        }
        return chatConversa;
    }

    /**
     * Links one user to a chat in its own transaction. On error it rolls back and rethrows the
     * exception wrapped in a RuntimeException.
     */
    public void gravarConversaUsuario(ChatModel conversa, UUID idUsuario) {
        ChatUsuarioModel conversaUsuario = new ChatUsuarioModel();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            conexao.beginTransaction();
            try {
                conversaUsuario.setChat(conversa);
                UsuarioModel usuario = new UsuarioModel();
                usuario.setIdUsuario(idUsuario);
                conversaUsuario.setUsuario(usuario);
                new ChatUsuarioDAO(conexao).gravar(conversaUsuario);
                conexao.commitTransaction();
            } catch (Exception e) {
                LOG.error("Erro inesperado {}", e);
                e.printStackTrace();
                conexao.rollbackTransaction();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Saves the message with status PENDENTE_ENVIO and the given recipient. It then saves the
     * conversation again in the same transaction, so both writes commit or roll back together. The
     * sender is not set here; readers take it from getIdUsuarioCriador. Returns null on any
     * exception.
     */
    public ChatMensagemModel gravarMensagem(ChatModel conversa, UUID idDestinatario, ChatMensagemVO mensagemVO) {
        ChatMensagemModel chatMensagem = new ChatMensagemModel();;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            ChatMensagemModel chatConversaMensagem = new ChatMensagemModel();
            conexao.beginTransaction();
            try {
                UsuarioModel usuario = new UsuarioModel();
                usuario.setIdUsuario(idDestinatario);
                chatConversaMensagem.setChat(conversa);
                chatConversaMensagem.setDestinatario(usuario);
                chatConversaMensagem.setStatus(StatusMensagem.PENDENTE_ENVIO);
                chatConversaMensagem.setMensagem(mensagemVO.getMensagem());
                chatMensagem =  new ChatMensagemDAO(conexao).gravar(chatConversaMensagem);
                new ChatDAO(conexao).gravar(conversa);
                conexao.commitTransaction();
            } catch (Exception e) {
                LOG.error("Erro inesperado {}", e);
                e.printStackTrace();
                conexao.rollbackTransaction();
                return null;
            }
        }
        return chatMensagem;
    }

    /**
     * Needs no database. It builds one option per StatusChatUsuario constant, in declaration
     * order, using name() as the value and getDescricao() as the label.
     */
    public List<OpcaoParaSelect> listarStatusUsuario() {
        List<OpcaoParaSelect> opcoes = new ArrayList<>();
        for (StatusChatUsuario su : StatusChatUsuario.values()) {
            opcoes.add(new OpcaoParaSelect(su.name(), su.getDescricao()));
        }
        return opcoes;
    }

    /**
     * Returns the session user together with that user's chat config, which may be null if the
     * user has never set a status or connected.
     */
    public ChatUsuarioVO buscarDadosUsuario() {
        ChatUsuarioVO chatUsuarioVO;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(sessaoJwt.getIdUsuario());
            chatUsuarioVO = new ChatUsuarioVO(usuario, usuario.getConfigChatUsuario());
        }
        return chatUsuarioVO;
    }

    /**
     * The user is loaded before the transaction starts. A missing config is created with conectado
     * false, and status and custom status are copied from the request. On commit a success message
     * is added; any exception rolls back and adds a generic error.
     */
    public EsMensagens alterarStatusUsuario(ChatUsuarioVO request) {
        EsMensagens esMensagens = new EsMensagens();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(sessaoJwt.getIdUsuario());
            conexao.beginTransaction();
            try {
                ConfigChatUsuarioModel chatUsuario = usuario.getConfigChatUsuario();
                if (chatUsuario == null) {
                    chatUsuario = new ConfigChatUsuarioModel();
                    chatUsuario.setConectado(false);
                }
                chatUsuario.setStatus(request.getStatus());
                chatUsuario.setStatusPersonalizado(request.getStatusPersonalizado());
                chatUsuario = new ConfigChatUsuarioDAO(conexao).gravar(chatUsuario);
                // The check reads the user's original config reference, which stays null for a new
                // config until this branch links it. The user is saved only in that case, so an
                // existing config is never relinked.
                if (usuario.getConfigChatUsuario() == null) {
                    usuario.setConfigChatUsuario(chatUsuario);
                    new UsuarioDAO(conexao).gravar(usuario);
                }
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Erro inesperado");
            }
        }
        return esMensagens;
    }

    /**
     * For each recent chat of the session user, it collects the other participants, the latest
     * messages with sender names and the count of unread messages. Queries grow per chat and per
     * message: 10 chats with 20 messages each cost 10 × (3 + 20) = 230 queries after the list
     * query.
     */
    public List<ChatVO> listarConversasRecentes(UUID idCliente) {
        List<ChatVO> chatConversaVOList = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            UUID idUsuario = sessaoJwt.getIdUsuario();
            List<ChatModel> chatList = new ChatDAO(conexao).listarConversasRecentes(idUsuario, idCliente);
            chatList.stream().forEach(chat -> {
                ChatVO chatConversaVO = new ChatVO(chat);
                List<ChatUsuarioModel> chatUsuarioList = new ChatUsuarioDAO(conexao).listarUsuariosPorIdChat(chat.getIdChat());
                chatUsuarioList.stream().forEach(chatUsuario -> {
                    // Comparing against the session id keeps only the other participants, so a
                    // two-person chat shows just the contact.
                    if (!sessaoJwt.getIdUsuario().equals(chatUsuario.getUsuario().getIdUsuario())) {
                        ChatUsuarioVO chatUsuarioVO = new ChatUsuarioVO(chatUsuario.getUsuario(), chatUsuario.getUsuario().getConfigChatUsuario());
                        chatConversaVO.getUsuarios().add(chatUsuarioVO);
                    }
                });
                List<ChatMensagemModel> chatMensagemList = new ChatMensagemDAO(conexao).listarUltimasMensagensPorIdChat(chat.getIdChat());
                chatMensagemList.stream().forEach(cm -> {
                    ChatMensagemVO chatMensagemVO = new ChatMensagemVO(cm);
                    UsuarioModel remetente = new UsuarioDAO(conexao).buscarUsuarioPorId(cm.getIdUsuarioCriador());
                    chatMensagemVO.setNomeRemetente(remetente.getNome());
                    chatConversaVO.getChatMensagens().add(chatMensagemVO);
                });
                // The DAO's count is converted with intValue before it is stored on the VO.
                Integer countMensagensNaoLidas = new ChatMensagemDAO(conexao).countMensagensNaoLidasPorIdChat(chat.getIdChat(), sessaoJwt.getIdUsuario()).intValue();
                chatConversaVO.setCountMensagensNaoLidas(countMensagensNaoLidas);
                chatConversaVOList.add(chatConversaVO);
            });
        }
        return chatConversaVOList;
    }

    /**
     * Stores the user's connected flag, creating the config if it is missing, and saves the user
     * when a new config was linked. After the commit, if the user connected, it pushes every
     * pending message addressed to them.
     */
    public void atualizarConexaoUsuario(Boolean conectado, SimpMessagingTemplate simpMessagingTemplate) {
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(sessaoJwt.getIdUsuario());
            conexao.beginTransaction();
            try {
                ConfigChatUsuarioModel chatUsuario = usuario.getConfigChatUsuario() != null ? usuario.getConfigChatUsuario() : new ConfigChatUsuarioModel();
                chatUsuario.setConectado(conectado);
                // Only a newly created config gets the default status ONLINE; an existing config
                // keeps the status the user chose.
                if (usuario.getConfigChatUsuario() == null) {
                    chatUsuario.setStatus(StatusChatUsuario.ONLINE);
                }
                chatUsuario = new ConfigChatUsuarioDAO(conexao).gravar(chatUsuario);
                if (usuario.getConfigChatUsuario() == null) {
                    usuario.setConfigChatUsuario(chatUsuario);
                    usuario = new UsuarioDAO(conexao).gravar(usuario);
                }
                conexao.commitTransaction();
                if (conectado) {
                    // Uses the id from the saved user, which is reassigned only when a new config
                    // was linked.
                    enviarMensagensPendentes(usuario.getIdUsuario(), simpMessagingTemplate);
                }
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
            }
        }
    }

    /**
     * Returns an empty ChatVO, not null, when the id matches no chat. Otherwise it fills only the
     * latest messages, each with its sender's name.
     */
    public ChatVO buscarChat(UUID idChat) {
        ChatVO chatVO = new ChatVO();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            ChatModel chat = new ChatDAO(conexao).buscarChatPorIdChat(idChat);
            if (chat != null) {
                chatVO = new ChatVO(chat);
                List<ChatMensagemModel> chatMensagemList = new ChatMensagemDAO(conexao).listarUltimasMensagensPorIdChat(chat.getIdChat());
                List<ChatMensagemVO> mensagemVOList = new ArrayList<>();
                chatMensagemList.stream().forEach(cm -> {
                    ChatMensagemVO mensagemVO = new ChatMensagemVO(cm);
                    UsuarioModel remetente = new UsuarioDAO(conexao).buscarUsuarioPorId(cm.getIdUsuarioCriador());
                    mensagemVO.setNomeRemetente(remetente.getNome());
                    mensagemVOList.add(mensagemVO);
                });
                chatVO.setChatMensagens(mensagemVOList);
            }
        }
        return chatVO;
    }

    /**
     * Sends each PENDENTE_ENVIO message for the recipient to the recipient's own topic. Statuses
     * are not changed here; only confirmarRecebimento moves a message to RECEBIDA, so a message
     * that is never confirmed is sent again on each later connection.
     */
    public void enviarMensagensPendentes(UUID idDestinatario, SimpMessagingTemplate simpMessagingTemplate) {
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            List<ChatMensagemModel> mensagensPendentes = new ChatMensagemDAO(conexao).listarMensagensPorDestinatarioEStatus(idDestinatario, StatusMensagem.PENDENTE_ENVIO);
            mensagensPendentes.stream().forEach(mp -> {
                ChatMensagemVO mensagem = new ChatMensagemVO(mp);
                UsuarioModel remetente = new UsuarioDAO(conexao).buscarUsuarioPorId(mp.getIdUsuarioCriador());
                mensagem.setNomeRemetente(remetente.getNome());
                LOG.info("Enviando mensagem '{}' para '{}'", mp.getMensagem(), idDestinatario);
                simpMessagingTemplate.convertAndSend("/topic/messages/" + idDestinatario, mensagem);
            });
        }
    }

    /**
     * Lists users of the client who have the ALMOXARIFADO system, filtered by name and sorted as
     * requested. The connection is closed before the results are mapped.
     */
    public Pagina<ChatUsuarioVO> listarContatos(UUID idCliente, Integer pagina, Integer quantidade, String nome, String ordenacao) {
        List<ChatUsuarioVO> usuariosTela = new ArrayList<>();
        List<UUID> idsSistema = new ArrayList<>();
        idsSistema.add(SistemaIds.ALMOXARIFADO.getIdSistema());
        Pagina<UsuarioModel> paginaUsuario;
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            paginaUsuario = new UsuarioDAO(conexao).buscarUsuariosPaginadosPorIdClienteEFiltroNomeUsuarioEIdsSistema(idCliente, pagina, quantidade, idsSistema, nome, ordenacao);
        }
        // The session user is removed after the database has paged the results. With quantidade
        // 10, a page that contains the caller returns 9 entries, and the total still counts the
        // caller.
        for (UsuarioModel usuario : paginaUsuario.getRegistros()) {
            if (!sessaoJwt.getIdUsuario().equals(usuario.getIdUsuario())) {
                usuariosTela.add(new ChatUsuarioVO(usuario, usuario.getConfigChatUsuario()));
            }
        }
        return new Pagina(usuariosTela, paginaUsuario.getQuantidadeTotal());
    }

    /**
     * Marks one message RECEBIDA and commits. An unknown id is only logged, and nothing is
     * committed.
     */
    public void confirmarRecebimento(UUID idChatMensagem){
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            conexao.beginTransaction();
            try {
                ChatMensagemModel mensagem = new ChatMensagemDAO(conexao).buscarChatMensagemPorId(idChatMensagem);
                if (mensagem != null) {
                    mensagem.setStatus(StatusMensagem.RECEBIDA);
                    new ChatMensagemDAO(conexao).gravar(mensagem);
                    conexao.commitTransaction();
                } else {
                    LOG.error("Mensagem não encontrada. ID '{}'", idChatMensagem);
                }
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
            }
        }
    }

    /**
     * Uses a connection built from UsuariosHardcode.USUARIO_CRIADOR, not the session. Each found
     * message gets its own transaction, so messages already marked LIDA stay marked if a later one
     * fails. An exception rolls back only the current message and ends the loop; unknown ids are
     * logged and skipped.
     */
    public void confirmarLeitura(List<ChatMensagemVO> chatMensagens){
        try (Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_CRIADOR)) {
            try {
                for (ChatMensagemVO chatMensagem : chatMensagens) {
                    ChatMensagemModel mensagem = new ChatMensagemDAO(conexao).buscarChatMensagemPorId(chatMensagem.getIdChatMensagem());
                    if (mensagem != null) {
                        conexao.beginTransaction();
                        mensagem.setStatus(StatusMensagem.LIDA);
                        new ChatMensagemDAO(conexao).gravar(mensagem);
                        conexao.commitTransaction();
                    } else {
                        LOG.error("Mensagem não encontrada. ID '{}'", chatMensagem.getIdChatMensagem());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
            }
        }
    }

    /**
     * Looks up the chat between the session user and the contact. Like buscarChat, it returns an
     * empty ChatVO when there is none and otherwise fills in the latest messages with sender
     * names.
     */
    public ChatVO buscarChatPorContato(UUID idContato) {
        ChatVO chatVO = new ChatVO();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            ChatModel chat = new ChatDAO(conexao).buscarChatEntreUsuarios(sessaoJwt.getIdUsuario(), idContato);
            if (chat != null) {
                chatVO = new ChatVO(chat);
                List<ChatMensagemModel> chatMensagemList = new ChatMensagemDAO(conexao).listarUltimasMensagensPorIdChat(chat.getIdChat());
                List<ChatMensagemVO> mensagemVOList = new ArrayList<>();
                chatMensagemList.stream().forEach(cm -> {
                    ChatMensagemVO mensagemVO = new ChatMensagemVO(cm);
                    UsuarioModel remetente = new UsuarioDAO(conexao).buscarUsuarioPorId(cm.getIdUsuarioCriador());
                    mensagemVO.setNomeRemetente(remetente.getNome());
                    mensagemVOList.add(mensagemVO);
                });
                chatVO.setChatMensagens(mensagemVOList);
            }
        }
        return chatVO;
    }

    /**
     * Unlike buscarChat, this uses the full message history. It returns an empty list when the
     * chat has no messages.
     */
    public List<ChatMensagemVO> buscarHistoricoChat(UUID idChat) {
        List<ChatMensagemVO> retorno = new ArrayList<>();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            List<ChatMensagemModel> chatMensagemList = new ChatMensagemDAO(conexao).listarHistoricoMensagensPorIdChat(idChat);
            chatMensagemList.stream().forEach(cm -> {
                ChatMensagemVO mensagemVO = new ChatMensagemVO(cm);
                UsuarioModel remetente = new UsuarioDAO(conexao).buscarUsuarioPorId(cm.getIdUsuarioCriador());
                mensagemVO.setNomeRemetente(remetente.getNome());
                retorno.add(mensagemVO);
            });
        }
        return retorno;
    }

    /**
     * Deletes participant links first, then every message in the history, then the chat, all in
     * one transaction, so rows that point to the chat are gone before the chat is removed. A
     * missing chat adds an error, and the transaction still commits with nothing written. Any
     * exception rolls back every deletion and adds a generic error.
     */
    public EsMensagens excluirChat(UUID idChat) {
        EsMensagens esMensagens = new EsMensagens();
        try (Conexao conexao = new Conexao(sessaoJwt)) {
            conexao.beginTransaction();
            try {
                ChatModel chat = new ChatDAO(conexao).buscarChatPorIdChat(idChat);
                if (chat == null) {
                    esMensagens.adicionarNovoErro("Chat não encontrado");
                } else {
                    List<ChatUsuarioModel> usuarios = new ChatUsuarioDAO(conexao).listarUsuariosPorIdChat(idChat);
                    usuarios.stream().forEach(u -> new ChatUsuarioDAO(conexao).excluir(u));

                    List<ChatMensagemModel> mensagens = new ChatMensagemDAO(conexao).listarHistoricoMensagensPorIdChat(idChat);
                    mensagens.stream().forEach(m -> new ChatMensagemDAO(conexao).excluir(m));

                    new ChatDAO(conexao).excluir(chat);
                    esMensagens.adicionarNovoSucessoExclusao();
                }
                conexao.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Erro inesperado");
            }
        }
        return esMensagens;
    }
}
