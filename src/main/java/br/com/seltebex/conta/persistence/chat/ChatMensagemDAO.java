/*
 * Queries and persists chat messages through Conexao, building JPQL with ConsultaComParametros and
 * binding named parameters. Listings either fetch a bounded newest-first window and reorder it in
 * memory, or fetch everything by dataCriacao; the inner joins on chat and destinatario leave out
 * messages lacking either association. Saves insert when idChatMensagem is null and update
 * otherwise.
 */
package br.com.seltebex.conta.persistence.chat;

import br.com.seltebex.conta.model.chat.ChatMensagemModel;
import br.com.seltebex.conta.model.chat.StatusMensagem;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChatMensagemDAO {

    private Conexao conexao;

    public ChatMensagemDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    public ChatMensagemModel buscarChatMensagemPorId(UUID idChatMensagem) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT cm FROM ChatMensagemModel cm WHERE cm.idChatMensagem = :idChatMensagem ");
        consulta.adicionarParametro("idChatMensagem", idChatMensagem);

        return conexao.buscarResultadoUnico(consulta);
    }

    public ChatMensagemModel gravar(ChatMensagemModel entidade) {
        if (entidade.getIdChatMensagem() == null) {
            return conexao.inserir(entidade);
        }
        return conexao.atualizar(entidade);
    }

    /**
     * Sorting DESC in the query makes the buscarPaginada window of 1 and 100 hold the most recent
     * messages; the in-memory sort then puts them back oldest first, e.g. messages at 10:00, 10:05
     * and 10:09 come from the query as 10:09, 10:05, 10:00 and leave this method as 10:00, 10:05,
     * 10:09.
     */
    public List<ChatMensagemModel> listarUltimasMensagensPorIdChat(UUID idChat) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("   SELECT cm FROM ChatMensagemModel cm ");
        consulta.concatenar("     JOIN cm.chat c ");
        consulta.concatenar("     JOIN cm.destinatario d ");
        consulta.concatenar("    WHERE c.idChat = :idChat ");
        consulta.concatenar(" ORDER BY cm.dataCriacao DESC ");
        consulta.adicionarParametro("idChat", idChat);

        List<ChatMensagemModel> resultado = this.conexao
                .buscarPaginada(consulta, 1, 100);

        // Sorts the returned list in place, so it must be modifiable, and every message needs a
        // non-null dataCriacao or compareTo throws NullPointerException.
        resultado.sort((m1, m2) -> m1.getDataCriacao().compareTo(m2.getDataCriacao()));

        return resultado;
    }

    /**
     * Unlike the method above, returns every message of the chat with no window, already oldest
     * first from the query.
     */
    public List<ChatMensagemModel> listarHistoricoMensagensPorIdChat(UUID idChat) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("   SELECT cm FROM ChatMensagemModel cm ");
        consulta.concatenar("     JOIN cm.chat c ");
        consulta.concatenar("     JOIN cm.destinatario d ");
        consulta.concatenar("    WHERE c.idChat = :idChat ");
        consulta.concatenar(" ORDER BY cm.dataCriacao ASC ");
        consulta.adicionarParametro("idChat", idChat);

        return this.conexao.buscar(consulta);
    }

    /**
     * Returns messages addressed to the user with the given status across all chats, oldest first.
     */
    public List<ChatMensagemModel> listarMensagensPorDestinatarioEStatus(UUID idUsuario, StatusMensagem status) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("   SELECT cm FROM ChatMensagemModel cm ");
        consulta.concatenar("     JOIN cm.chat c ");
        consulta.concatenar("     JOIN cm.destinatario d ");
        consulta.concatenar("    WHERE d.idUsuario = :idUsuario ");
        consulta.concatenar("      AND cm.status = :status ");
        consulta.concatenar(" ORDER BY cm.dataCriacao ASC ");
        consulta.adicionarParametro("idUsuario", idUsuario);
        consulta.adicionarParametro("status", status);

        return this.conexao.buscar(consulta);
    }

    /**
     * Strictly earlier than dataCriacao, so a message created at exactly that instant is kept out;
     * with no join here, messages without a chat or recipient are included too.
     */
    public List<ChatMensagemModel> listarMensagensPorDataCriacaoMenorQue(Date dataCriacao) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("   SELECT cm FROM ChatMensagemModel cm ");
        consulta.concatenar("    WHERE cm.dataCriacao < :dataCriacao ");
        consulta.adicionarParametro("dataCriacao", dataCriacao);

        return this.conexao.buscar(consulta);
    }

    public void excluir(ChatMensagemModel model) {
        this.conexao.excluir(model);
    }

    /**
     * Counts only messages in this chat addressed to idUsuario whose status is the literal
     * RECEBIDA written into the query text rather than bound as a parameter; the COUNT query
     * yields a single Long.
     */
    public Long countMensagensNaoLidasPorIdChat(UUID idChat, UUID idUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar("   SELECT COUNT(cm.idChatMensagem) FROM ChatMensagemModel cm ");
        consulta.concatenar("     JOIN cm.chat c ");
        consulta.concatenar("     JOIN cm.destinatario d ");
        consulta.concatenar("    WHERE c.idChat = :idChat ");
        consulta.concatenar("      AND d.idUsuario = :idUsuario ");
        consulta.concatenar("      AND cm.status = 'RECEBIDA'");
        consulta.adicionarParametro("idChat", idChat);
        consulta.adicionarParametro("idUsuario", idUsuario);

        return this.conexao.buscarResultadoUnico(consulta);
    }
}
