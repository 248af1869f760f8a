/*
 * Reads and writes chat records through a shared Conexao: each method builds a JPQL query in a
 * ConsultaComParametros by concatenating fragments and binding named parameters, then hands it to
 * Conexao for a single, paginated or full result. Saving chooses insert or update from whether the
 * chat already has an id.
 */
package br.com.seltebex.conta.persistence.chat;

import br.com.seltebex.conta.model.chat.ChatModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class ChatDAO {

    private Conexao conexao;

    public ChatDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    public ChatModel buscarChatPorIdChat(UUID idChat) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT c FROM ChatModel c WHERE c.idChat = :idChat ");
        consulta.adicionarParametro("idChat", idChat);

        return conexao.buscarResultadoUnico(consulta);
    }

    /**
     * A null idChat marks a chat never persisted, so it goes to inserir; any chat carrying an id
     * goes to atualizar, so an id set by hand before the first save would route to an update.
     */
    public ChatModel gravar(ChatModel entidade) {
        if (entidade.getIdChat() == null) {
            return conexao.inserir(entidade);
        }
        return conexao.atualizar(entidade);
    }

    /**
     * Keeps only chats of the given client in which the user appears as a ChatUsuarioModel
     * participant, newest dataAtualizacao first, so the window fetched by buscarPaginada with 1
     * and 10 starts from the most recently updated conversations.
     */
    public List<ChatModel> listarConversasRecentes(UUID idUsuario, UUID idCliente) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT c FROM ChatModel c ");
        consulta.concatenar("  WHERE c.cliente.idCliente = :idCliente ");
        consulta.concatenar("    AND c.idChat in ( ");
        consulta.concatenar("        SELECT chu.chat.idChat FROM ChatUsuarioModel chu ");
        consulta.concatenar("         WHERE chu.usuario.idUsuario = :idUsuario");
        consulta.concatenar("    ) ");
        consulta.concatenar(" ORDER BY c.dataAtualizacao DESC ");
        consulta.adicionarParametro("idUsuario", idUsuario);
        consulta.adicionarParametro("idCliente", idCliente);

        return conexao.buscarPaginada(consulta, 1, 10);
    }

    /**
     * Finds the chat through its messages: the OR covers both directions of sender and recipient,
     * so swapping idUsuario and idContato gives the same chat, and a chat with no messages between
     * the two is not found.
     */
    public ChatModel buscarChatEntreUsuarios(UUID idUsuario, UUID idContato) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT c FROM ChatModel c ");
        consulta.concatenar("  WHERE c.idChat in ( ");
        consulta.concatenar("        SELECT cm.chat.idChat FROM ChatMensagemModel cm ");
        consulta.concatenar("         WHERE ( cm.idUsuarioCriador = :idUsuario AND cm.destinatario.idUsuario = :idContato )");
        consulta.concatenar("            OR ( cm.idUsuarioCriador = :idContato AND cm.destinatario.idUsuario = :idUsuario )");
        consulta.concatenar("    ) ");
        consulta.adicionarParametro("idUsuario", idUsuario);
        consulta.adicionarParametro("idContato", idContato);

        return conexao.buscarResultadoUnico(consulta);
    }

    public void excluir(ChatModel model) {
        this.conexao.excluir(model);
    }
}
