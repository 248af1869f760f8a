/*
 * Stores and looks up the links between chats and users through Conexao, using JPQL built in
 * ConsultaComParametros; saving inserts when idChatUsuario is null and updates otherwise.
 */
package br.com.seltebex.conta.persistence.chat;

import br.com.seltebex.conta.model.chat.ChatUsuarioModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.List;
import java.util.UUID;

public class ChatUsuarioDAO {

    private Conexao conexao;

    public ChatUsuarioDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    public ChatUsuarioModel buscarChatUsuarioPorId(UUID idChatUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT chatUsuario FROM ChatUsuarioModel chatUsuario WHERE chatUsuario.idChatUsuario = :idChatUsuario ");
        consulta.adicionarParametro("idChatUsuario", idChatUsuario);

        return conexao.buscarResultadoUnico(consulta);
    }

    public ChatUsuarioModel gravar(ChatUsuarioModel entidade) {
        if (entidade.getIdChatUsuario() == null) {
            return conexao.inserir(entidade);
        }
        return conexao.atualizar(entidade);
    }

    /**
     * The inner join on usuario drops link rows whose usuario is missing, so the list holds only
     * participants with a user attached, in no set order since the query has no ORDER BY.
     */
    public List<ChatUsuarioModel> listarUsuariosPorIdChat(UUID idChat) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT chatUsuario FROM ChatUsuarioModel chatUsuario ");
        consulta.concatenar("   JOIN chatUsuario.usuario usuario ");
        consulta.concatenar("  WHERE chatUsuario.chat.idChat = :idChat ");
        consulta.adicionarParametro("idChat", idChat);

        return this.conexao.buscar(consulta);
    }

    public void excluir(ChatUsuarioModel model) {
        this.conexao.excluir(model);
    }
}
