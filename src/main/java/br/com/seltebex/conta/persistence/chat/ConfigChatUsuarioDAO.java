/*
 * Loads a user's chat configuration by its own identifier and saves it through Conexao, inserting
 * when idConfigChatUsuario is null and updating otherwise.
 */
package br.com.seltebex.conta.persistence.chat;

import br.com.seltebex.conta.model.chat.ConfigChatUsuarioModel;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.dao.ConsultaComParametros;

import java.util.UUID;

public class ConfigChatUsuarioDAO {

    private Conexao conexao;

    public ConfigChatUsuarioDAO(Conexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Matches ConfigChatUsuarioModel rows on idConfigChatUsuario alone, the value passed in, and
     * returns the single result.
     */
    public ConfigChatUsuarioModel buscarChatConversaPorId(UUID idConfigChatUsuario) {
        ConsultaComParametros consulta = new ConsultaComParametros();
        consulta.concatenar(" SELECT ccu FROM ConfigChatUsuarioModel ccu WHERE ccu.idConfigChatUsuario = :idConfigChatUsuario");
        consulta.adicionarParametro("idConfigChatUsuario", idConfigChatUsuario);

        return conexao.buscarResultadoUnico(consulta);
    }

    public ConfigChatUsuarioModel gravar(ConfigChatUsuarioModel entidade) {
        if (entidade.getIdConfigChatUsuario() == null) {
            return conexao.inserir(entidade);
        }
        return conexao.atualizar(entidade);
    }

}
