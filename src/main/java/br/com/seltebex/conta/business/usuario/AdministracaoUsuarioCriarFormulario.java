/*
 * Form carrying nome, cpf, apelido, login and senha; Lombok @Data generates accessors, and
 * esMensagens is created with each instance.
 */
package br.com.seltebex.conta.business.usuario;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

@Data
public class AdministracaoUsuarioCriarFormulario {

    private EsMensagens esMensagens = new EsMensagens();
    private String nome;
    private String cpf;
    private String apelido;
    private String login;
    private String senha;
}
