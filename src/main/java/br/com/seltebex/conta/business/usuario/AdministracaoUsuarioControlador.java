/*
 * Administers user accounts: searching users, creating ordinary and citizen users, and resetting a
 * password by email. Each public method opens its own Conexao from the session in
 * try-with-resources. Both creation methods first run validarCriarUsuario, which appends errors to
 * the form's EsMensagens, and write only when no error was recorded. For each user three password
 * values are stored, each derived from one identifier (login, CPF or apelido) combined with the
 * password. A reset sends the email before writing the new values.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.business.email.ContaEnvioEmailServico;
import br.com.seltebex.conta.business.papel.ContaPapelControlador;
import br.com.seltebex.conta.business.papel.ContaPapelFormulario;
import br.com.seltebex.conta.business.senha.ContaSenhaRegraValidador;
import br.com.seltebex.conta.model.configuracao.ConfiguracaoEnvioEmailModel;
import br.com.seltebex.conta.model.papel.PapelModel;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.configuracao.ConfiguracaoEnvioEmailDAO;
import br.com.seltebex.conta.persistence.papel.PapelDAO;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.ValidadorDeDocumento;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import br.com.seltebex.utils.login.CriaSenhaServico;
import br.com.seltebex.utils.mail.ValidadorDeEmail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdministracaoUsuarioControlador {
    
    /**
     * A null or blank filter returns an empty list without opening a connection. Otherwise each
     * user matched by name or login becomes a UsuarioVO.
     */
    public List<UsuarioVO> listarUsuarios(ContaSessaoJwt sessao, String filtro){
        List<UsuarioVO> usuariosVo = new ArrayList<>();
        if(filtro != null && !filtro.isBlank()){
            try(Conexao conexao = new Conexao(sessao)){
                List<UsuarioModel> usuarios  = new UsuarioDAO(conexao).buscarUsuarioPorNomeOuLogin(filtro);
                for(UsuarioModel usuario : usuarios){
                    usuariosVo.add(new UsuarioVO(usuario));
                }
            }
        }
        return usuariosVo;
    }


    /**
     * Validation passes SimNao.N as the type for the duplicate lookups. The same form instance is
     * returned, carrying either the errors or the success message.
     */
    public AdministracaoUsuarioCriarFormulario criarUsuario(AdministracaoUsuarioCriarFormulario formulario, ContaSessaoJwt sessao){
        
        try(Conexao conexao = new Conexao(sessao)){
            formulario = validarCriarUsuario(formulario, SimNao.N, conexao);
        
            if(!formulario.getEsMensagens().contemErro()){

                String senhaMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getLogin(), formulario.getSenha());
                String senhaCpfMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getCpf(), formulario.getSenha());
                String senhaApelidoMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getApelido(), formulario.getSenha());

                UsuarioModel usuario = new UsuarioModel();
                usuario.setNome(formulario.getNome());
                usuario.setLogin(formulario.getLogin());
                usuario.setSenhaMd5(senhaMd5);
                usuario.setCpf(formulario.getCpf());
                usuario.setSenhaCpfMd5(senhaCpfMd5);
                usuario.setApelido(formulario.getApelido());
                usuario.setSenhaApelidoMd5(senhaApelidoMd5);
                usuario.setTentativasErradas(0);
                usuario.setBloqueado("N");
                usuario.setCidadao("N");
                // The insert has its own transaction. On any exception it is rolled back, and a
                // generic error replaces the success message.
                conexao.beginTransaction();
                try{
                    conexao.inserir(usuario);
                    conexao.commitTransaction();

                    formulario.getEsMensagens().adicionarNovoSucessoInsercao();
                }catch(Exception e){
                    e.printStackTrace();
                    conexao.rollbackTransaction();
                    formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar criar usuário");
                }
            }
    }
        return formulario;
    }

    /**
     * Follows criarUsuario but sets cidadao to "S" and then gives the new user the citizen role of
     * the client idCliente. If that assignment fails, the already committed user is deleted.
     */
    public AdministracaoUsuarioCriarFormulario criarCidadaoEProcessos(AdministracaoUsuarioCriarFormulario formulario, ContaSessaoJwt sessao, UUID idCliente){
    
        try(Conexao conexao = new Conexao(sessao)){
        
            formulario = validarCriarUsuario(formulario, SimNao.S, conexao);
        
            if(!formulario.getEsMensagens().contemErro()){

                String senhaMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getLogin(), formulario.getSenha());
                String senhaCpfMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getCpf(), formulario.getSenha());
                String senhaApelidoMd5 = CriaSenhaServico.criarSenhaCriptografada(formulario.getApelido(), formulario.getSenha());

                UsuarioModel usuario = new UsuarioModel();
                usuario.setNome(formulario.getNome());
                usuario.setLogin(formulario.getLogin());
                usuario.setSenhaMd5(senhaMd5);
                usuario.setCpf(formulario.getCpf());
                usuario.setSenhaCpfMd5(senhaCpfMd5);
                usuario.setApelido(formulario.getApelido());
                usuario.setSenhaApelidoMd5(senhaApelidoMd5);
                usuario.setTentativasErradas(0);
                usuario.setBloqueado("N");
                usuario.setCidadao("S");
                // This flag records whether the insert was committed. After a commit a rollback
                // cannot undo it, so a compensating delete is needed instead.
                boolean usuarioGravado = false;
                conexao.beginTransaction();
                try{
                    conexao.inserir(usuario);
                    conexao.commitTransaction();
                    // The role step runs after the commit and uses usuario.getIdUsuario(). Undoing
                    // the user from here on therefore takes an explicit delete.
                    usuarioGravado = true;

                    // The client's citizen role is looked up first. It is assigned only when that
                    // lookup reports no error, and the assignment's messages are merged into the
                    // form.
                    ContaPapelFormulario papaelCidadao = new ContaPapelControlador(sessao).obterPapelCidadaoEProcessos(idCliente);
                    if(!papaelCidadao.getEsMensagens().contemErro()){
                        formulario.getEsMensagens().adicionar(
                            new ContaPapelControlador(sessao).atualizarPapelUsuario(usuario.getIdUsuario(), papaelCidadao.getPapel().getIdPapel())
                        );
                    }
                    // An error returned by the role assignment deletes the user in a new
                    // transaction and returns without adding the success message.
                    if(formulario.getEsMensagens().contemErro()){
                        conexao.beginTransaction();
                        conexao.excluir(usuario);
                        conexao.commitTransaction();
                        return formulario;
                    }


                    formulario.getEsMensagens().adicionarNovoSucessoInsercao();
                }catch(Exception e){
                    e.printStackTrace();
                    conexao.rollbackTransaction();
                    // Only a committed user must be deleted. If the insert itself threw, the
                    // rollback has already discarded it.
                    if(usuarioGravado){
                        conexao.beginTransaction();
                        conexao.excluir(usuario);
                        conexao.commitTransaction();
                    }
                    formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar criar usuário");
                }
            }
            conexao.close();
    }
        return formulario;
    }

    /**
     * Collects every failure instead of stopping at the first: required fields, document format,
     * email-shaped login, password rules, and then three duplicate lookups. It returns the same
     * form instance it received.
     */
    private AdministracaoUsuarioCriarFormulario validarCriarUsuario(AdministracaoUsuarioCriarFormulario formulario, SimNao cidadao, Conexao conexao){
        EsMensagens esMensagens = formulario.getEsMensagens();
        if(formulario.getNome()==null || formulario.getNome().isBlank()){
            esMensagens.adicionarNovoErroNaoNulo("Nome");
        }

        if(formulario.getCpf()==null || formulario.getCpf().isBlank()){
            esMensagens.adicionarNovoErroNaoNulo("CPF");
        }else if(formulario.getCpf().length()<=11 && !ValidadorDeDocumento.ehCpfValido(formulario.getCpf())){
            esMensagens.adicionarNovoErro("CPF informado não é válido");
        }else if(formulario.getCpf().length()>11 && !ValidadorDeDocumento.ehCnpjValido(formulario.getCpf())){
            esMensagens.adicionarNovoErro("CNPJ informado não é válido");
        }

        if(formulario.getApelido()==null || formulario.getApelido().isBlank()){
            esMensagens.adicionarNovoErroNaoNulo("Apelido");
        }

        if(formulario.getLogin()==null || formulario.getLogin().isBlank()){
            esMensagens.adicionarNovoErroNaoNulo("Login");
        }else if(!ValidadorDeEmail.ehValido(formulario.getLogin())){
            esMensagens.adicionarNovoErro("Login deve ser um email válido");
        }

        if(formulario.getSenha()==null || formulario.getSenha().isBlank()){
            esMensagens.adicionarNovoErroNaoNulo("Senha");
        }else{
            // The password rule validator's messages are merged in, so a rule violation counts as
            // an error like the others.
            esMensagens.adicionar( new ContaSenhaRegraValidador().validarRegrasSenha(formulario.getSenha()));
        }

        // The duplicate checks run even when a field failed above. Login, CPF and apelido each go
        // through the same login-and-type lookup for the given user type.
        if(jaExisteUmUsuarioComEsteLogin(formulario.getLogin(), cidadao, conexao)){
            esMensagens.adicionarNovoErro("Já existe um usuário com o login: "+formulario.getLogin());
        }
        if(jaExisteUmUsuarioComEsteLogin(formulario.getCpf(), cidadao, conexao)){
            esMensagens.adicionarNovoErro("Já existe um usuário com o CPF: "+formulario.getCpf());
        }
        if(jaExisteUmUsuarioComEsteLogin(formulario.getApelido(), cidadao, conexao)){
            esMensagens.adicionarNovoErro("Já existe um usuário com o apelido: "+formulario.getApelido());
        }



        return formulario;
    }

    /**
     * Returns true when the DAO finds a user for this value and type.
     */
    private boolean jaExisteUmUsuarioComEsteLogin(String login, SimNao cidadao, Conexao conexao) {
        UsuarioModel u = new UsuarioDAO(conexao).buscarUsuarioPorLoginETipo(login, cidadao);
        return  u != null;
    }


    /**
     * Returns only messages. An id that UUID.fromString cannot parse returns an error before any
     * connection is opened.
     */
    public EsMensagens resetarSenhaUsuario(String idUsuarioString, ContaSessaoJwt sessao) {

        EsMensagens esMensagens = new EsMensagens();
        UUID idUsuario = null;
        try{
            idUsuario = UUID.fromString(idUsuarioString);
        }catch(Exception e){
            esMensagens.adicionarNovoErro("idUsuário inválido");
            return esMensagens;
        }

        try(Conexao conexao = new Conexao(sessao)){

            UsuarioDAO usuarioDAO = new UsuarioDAO(conexao);
            UsuarioModel usuarioParaAlterar = usuarioDAO.buscarUsuarioPorId(idUsuario);
            // The session's own user is loaded here, and that user's name is put into the email
            // body.
            UsuarioModel usuarioAdmin = usuarioDAO.buscarUsuarioPorId(sessao.getIdUsuario());
            if(usuarioParaAlterar == null){
                esMensagens.adicionarNovoErro("idUsuário inválido");
                return esMensagens;
            }

            if(!ValidadorDeEmail.ehValido(usuarioParaAlterar.getLogin())){
                esMensagens.adicionarNovoErro("O e-mail do operador não é válido, por isso não é possível reiniciar a senha");
                return esMensagens;
            }

            ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail = null;

            // The email configuration comes from the client of the first role found for the
            // session user, not for the target user. With no role or no configuration, the reset
            // stops with an error.
            List<PapelModel> papeis = new PapelDAO(conexao).bucarPapeisPorIdUsuario(sessao.getIdUsuario());
            if(papeis != null && papeis.size() > 0){
                PapelModel papel = papeis.get(0);
                configuracaoEmailEnvioEmail = new ConfiguracaoEnvioEmailDAO(conexao).buscarPorIdCliente(papel.getCliente().getIdCliente());
            }

            if(configuracaoEmailEnvioEmail == null){
                esMensagens.adicionarNovoErro("Não está configurado o envio de email");
                return esMensagens;
            }
            
            //Gera nova senha
            String novaSenha = UUID.randomUUID().toString().substring(0, 8);
            //Enviar o email
            try{
                // Sending comes before any write. If the send throws, the method returns an error
                // and the stored password stays unchanged.
                enviarEmailSenhaResetada(configuracaoEmailEnvioEmail, usuarioParaAlterar, usuarioAdmin.getNome(), novaSenha);
            }catch(Exception e){
                esMensagens.adicionarNovoErro("Falha ao tentar enviar o e-mail, não é possível reiniciar a senha");
                return esMensagens;
            }
            
            
            //Se o e-mail foi enviado, então altera
            conexao.beginTransaction();
            // All three stored values are re-derived from the user's current login, CPF and
            // apelido with the new password, matching how creation builds them.
            try{
                //Resetar a senha dos 3 campos
                usuarioParaAlterar.setSenhaMd5(CriaSenhaServico.criarSenhaCriptografada(usuarioParaAlterar.getLogin(), novaSenha));
                usuarioParaAlterar.setSenhaCpfMd5(CriaSenhaServico.criarSenhaCriptografada(usuarioParaAlterar.getCpf(), novaSenha));
                usuarioParaAlterar.setSenhaApelidoMd5(CriaSenhaServico.criarSenhaCriptografada(usuarioParaAlterar.getApelido(), novaSenha));
                
                conexao.atualizar(usuarioParaAlterar);
                conexao.commitTransaction();
                esMensagens.adicionarNovoSucesso("A senha foi resetada e enviada para o email do usuário");
            }catch(Exception e){
                conexao.rollbackTransaction();
                esMensagens.adicionarNovoErro("Erro ao tentar gravar nova senha");

            }
            
        }
        return esMensagens;
    }

    /**
     * Builds the body from the target's name, the admin's name and the new password. It sends the
     * message to the target's login as the address, with no reply-to.
     */
    public void enviarEmailSenhaResetada(ConfiguracaoEnvioEmailModel configuracaoEmailEnvioEmail, UsuarioModel usuarioParaAlterar, String usuarioAdmin, String novaSenha) {
        String assunto = "Conta seltebex: Sua senha foi alterada";
        String replyTo = null;

        String corpoMensagem = new ResetarSenhaMontadorDoCorpoDoEmail().montar(usuarioParaAlterar.getNome(), usuarioAdmin, novaSenha);

        ContaEnvioEmailServico emailServico = new ContaEnvioEmailServico(configuracaoEmailEnvioEmail);
        emailServico.enviarEmail(usuarioParaAlterar.getLogin(), assunto, corpoMensagem, replyTo);
    }
}
