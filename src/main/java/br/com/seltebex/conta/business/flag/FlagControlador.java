/*
 * Finds, creates and switches a named flag that belongs to a user and a client, and lists the
 * users who hold a given flag. buscarFlagPorDescricao looks the flag up by user and description:
 * if none exists it saves a new inactive one, and if the match has no client id it saves the given
 * one. alterarFlag calls that lookup, then sets the active value and saves it on its own session
 * connection. Each public method opens its own Conexao in try-with-resources, so the lookup and
 * the save inside alterarFlag run on two separate connections.
 */
package br.com.seltebex.conta.business.flag;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.usuario.UsuarioVO;
import br.com.seltebex.conta.model.flag.FlagModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.flag.FlagDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class FlagControlador {

    /**
     * Session that gives alterarFlag its user id and the credentials for its connection.
     */
    private ContaSessaoJwt sessaoJwt;

    public FlagControlador(final ContaSessaoJwt sessao) {
        sessaoJwt = sessao;
    }

    public FlagModel buscarFlagPorDescricao(UUID idUsuario, String flagDescricao, UUID idCliente) {
        // Connects as the integration user instead of the session, so the user is known only
        // through idUsuario.
        try(Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            FlagDAO flagDao = new FlagDAO(conexao);
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(idUsuario);
            var flagList = flagDao.buscarFlagPorIdUsuarioEDescricao(flagDescricao, usuario, idCliente);

            FlagModel flagModel = new FlagModel();
            // With no match, a new flag is built with flagAtiva N (criarFlag turns the null into
            // N) and saved in its own transaction.
            if(flagList.isEmpty()) {
                conexao.beginTransaction();
                flagModel = criarFlag(usuario, flagDescricao, null, idUsuario, idCliente);
                flagModel = flagDao.gravar(flagModel);
                conexao.commitTransaction();
            } else {
                // Only the first match is used; which one comes first depends on the DAO query.
                flagModel = flagList.get(0);

                /*
                 * Se o idCliente ainda não estiver preenchido, grava a flag com o idCliente informado
                 */
                if(flagModel.getIdCliente() == null ) {
                    conexao.beginTransaction();
                    flagModel.setIdCliente(idCliente);
                    flagModel = flagDao.gravar(flagModel);
                    conexao.commitTransaction();
                }

            }
            return flagModel;
        }
    }

    /**
     * One timestamp value fills both timestamp arguments, and idUsuario fills both user-id
     * arguments of the FlagModel constructor.
     */
    private FlagModel criarFlag(UsuarioModel usuario, String flagDescricao, SimNao flagAtiva, UUID idUsuario, UUID idCliente) {
        var timestamp = new Timestamp(System.currentTimeMillis());
        flagAtiva = (flagAtiva == null) ? SimNao.N : flagAtiva;
        return new FlagModel(usuario, flagAtiva, flagDescricao, timestamp, timestamp, idUsuario, idUsuario, idCliente);
    }

    public FlagFormulario alterarFlag(final SimNao flag, final String flagDescricao, final UUID idCliente) {
        EsMensagens esMensagens = new EsMensagens();
        FlagFormulario formulario = new FlagFormulario();

        try(Conexao conexao = new Conexao(sessaoJwt)) {
            FlagDAO flagDao = new FlagDAO(conexao);

            // This lookup may already have created and committed the flag on another connection,
            // so a failed save below still leaves that new flag stored with N.
            FlagModel model = this.buscarFlagPorDescricao(sessaoJwt.getIdUsuario(), flagDescricao, idCliente);
            if(model.getIdCliente() == null) {
                model.setIdCliente(idCliente);
            }
            model.setFlagAtiva(flag);

            conexao.beginTransaction();
            // On failure the transaction is rolled back and an error message is added; the form
            // keeps its default empty FlagVO.
            try {
                model = flagDao.gravar(model);
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucessoAtualizacao();
                formulario.setFlagVO(new FlagVO(model));
            } catch (Exception e) {
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Não foi possível gravar flag.", e);
            }
        }
        formulario.setEsMensagens(esMensagens);
        return formulario;
    }

    public List<UsuarioVO> buscarUsuariosPorFlag(UUID idCliente, String flagDescricao) {
        try(Conexao conexao = new Conexao(UsuariosHardcode.USUARIO_WS_INTEGRACAO)) {
            List<UsuarioModel> usuarios = new FlagDAO(conexao).buscarUsuariosPorFlag(flagDescricao, idCliente);
            // Returns null, not an empty list, when no user has the flag, so callers must check
            // for null.
            if(usuarios.isEmpty()){
                return null;
            }
            return usuarios.stream()
                    .map(UsuarioVO::new)
                    .collect(Collectors.toList());
        }
    }

}
