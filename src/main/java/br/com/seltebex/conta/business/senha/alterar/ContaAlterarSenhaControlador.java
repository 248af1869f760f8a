/*
 * Changes the password of the user whose id the JWT session holds. The user is loaded, the form is
 * validated, and the three stored password values are rebuilt from the new password and saved in
 * one transaction only when no error was recorded. Validation can also run on its own with its own
 * connection. Both paths return the same form, so the caller reads the outcome from its messages.
 */
package br.com.seltebex.conta.business.senha.alterar;

import br.com.seltebex.conta.business.senha.ContaSenhaRegraValidador;
import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.conta.persistence.usuario.UsuarioDAO;
import br.com.seltebex.conta.view.infra.ContaSessaoJwt;
import br.com.seltebex.dao.Conexao;
import br.com.seltebex.utils.login.CriaSenhaServico;
import br.com.seltebex.utils.login.ValidaLoginServico;
import br.com.seltebex.utils.tratamento.TrataNulo;

public class ContaAlterarSenhaControlador {
    private ContaSessaoJwt sessaoJwt;

    public ContaAlterarSenhaControlador(final ContaSessaoJwt sessaoJwt) {
        this.sessaoJwt = sessaoJwt;
    }

    public ContaAlterarSenhaFormulario alterarSenha(ContaAlterarSenhaFormulario formulario) {
        // A null form becomes an empty one, which then fails validation on its blank fields and
        // comes back carrying those messages.
        if (formulario == null) {
            formulario = new ContaAlterarSenhaFormulario();
        }
        
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {

            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(this.sessaoJwt.getIdUsuario());
            formulario = validarAlterarSenha(formulario, usuario);

            // When no user matches the id, validation has already added "Senha atual inválida";
            // this null check keeps the update from running without a user.
            if (!formulario.getEsMensagens().contemErro() && usuario != null) {
                conexao.beginTransaction();

                try {

                    // Login, CPF and apelido are each combined with the same new password, giving
                    // the three values that validation passes to ValidaLoginServico.
                    usuario.setSenhaMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getLogin(), formulario.getSenhaNova()));
                    usuario.setSenhaCpfMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getCpf(), formulario.getSenhaNova()));
                    usuario.setSenhaApelidoMd5(CriaSenhaServico.criarSenhaCriptografada(usuario.getApelido(), formulario.getSenhaNova()));
                    
                    conexao.atualizar(usuario);
                    
                    conexao.commitTransaction();
                    formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();

                } catch (final Exception e) {
                    e.printStackTrace();
                    formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar atualizar senha.");
                    conexao.rollbackTransaction();
                }
            }

        }

        return formulario;
    }

    /**
     * Loads the user through a connection that try-with-resources closes before the form is
     * returned.
     */
    public ContaAlterarSenhaFormulario validarAlterarSenha(final ContaAlterarSenhaFormulario formulario) {
        try (Conexao conexao = new Conexao(this.sessaoJwt)) {
            UsuarioModel usuario = new UsuarioDAO(conexao).buscarUsuarioPorId(this.sessaoJwt.getIdUsuario());
            return validarAlterarSenha(formulario, usuario);
        }
    }

    /**
     * Adds messages to the form's own EsMensagens and returns that same object; a null usuario
     * makes any non-blank current password invalid.
     */
    public ContaAlterarSenhaFormulario validarAlterarSenha(final ContaAlterarSenhaFormulario formulario, final UsuarioModel usuario) {
        String senhaAtual = formulario.getSenhaAtual();
        String senhaNova = formulario.getSenhaNova();
        String senhaConfirmacao = formulario.getSenhaNovaConfirmacao();

        if (senhaAtual == null || senhaAtual.isBlank()) {
            formulario.getEsMensagens().adicionarNovoErroNaoVazio("Senha atual");
        } else {
            Boolean ehValido = false;

            if (usuario != null) {
                ehValido = 
                    ValidaLoginServico.oLoginEhValido(
                        usuario.getLogin(), 
                        senhaAtual, 
                        usuario.getSenhaMd5(), 
                        usuario.getSenhaCpfMd5(), 
                        usuario.getSenhaApelidoMd5());
            }

            if (!ehValido) {
                formulario.getEsMensagens().adicionarNovoErro("Senha atual inválida");
            }
        }
        
        // The strength rules run only when the new password is present and matches its
        // confirmation, so a mismatch yields one message.
        if (senhaNova == null || senhaNova.isBlank()) {
            formulario.getEsMensagens().adicionarNovoErroNaoVazio("Senha nova");
        } else {

            if (senhaConfirmacao == null || senhaConfirmacao.isBlank()) {
                formulario.getEsMensagens().adicionarNovoErroNaoVazio("Senha nova confirmação");
            } else {
                if (!senhaNova.equals(senhaConfirmacao)) {
                    formulario.getEsMensagens().adicionarNovoErro("Senha nova e confirmação são diferentes");
                } else {
                    formulario.getEsMensagens().adicionar(new ContaSenhaRegraValidador().validarRegrasSenha(senhaNova));
                }
            }
        }
        
        // Runs whatever the earlier checks found: if current, new and confirmation are all
        // "Abc123!x" and that is not the stored password, both this message and "Senha atual
        // inválida" are added.
        if (!TrataNulo.getString(senhaAtual).isBlank() && senhaAtual.equals(senhaNova) && senhaAtual.equals(senhaConfirmacao)) {
            formulario.getEsMensagens().adicionarNovoErro("Senha atual e a nova são iguais");
        }

        return formulario;
    }
    
}
