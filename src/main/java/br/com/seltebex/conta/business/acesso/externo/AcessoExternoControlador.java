/*
 * Fetches a client's external URLs and processes through AcaoDAO and wraps them in a form object
 * for the caller.
 */
package br.com.seltebex.conta.business.acesso.externo;

import br.com.seltebex.autorizacao.util.constantes.UsuariosHardcode;
import br.com.seltebex.conta.persistence.papel.AcaoDAO;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.dao.interfaces.UsuarioLogado;

import java.util.List;
import java.util.UUID;

public class AcessoExternoControlador {

    public AcessoExternoFormulario obterLinkExternoEProcesso(UUID idCliente){
        AcessoExternoFormulario formulario = new AcessoExternoFormulario();

        // Queries run as the fixed integration service user, not as a logged-in user.
        UsuarioLogado usuarioConexao = UsuariosHardcode.USUARIO_WS_INTEGRACAO;

        // try-with-resources closes the connection even if the query throws, and the exception
        // still reaches the caller.
        try (Conexao conexao = new Conexao(usuarioConexao)) {
            AcaoDAO acaoDAO = new AcaoDAO(conexao);
            List<AcessoExternoVO> acessoExternoVo = acaoDAO.buscarUrlsExternasEProcessos(idCliente);

            formulario.setAcessoExterno( acessoExternoVo );
        }

        return formulario;
    }
}
