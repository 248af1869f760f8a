/*
 * Holds the three password inputs and the messages that validation and the update add to it.
 */
package br.com.seltebex.conta.business.senha.alterar;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

@Data
public class ContaAlterarSenhaFormulario {
    private EsMensagens esMensagens = new EsMensagens();
    private String senhaAtual;
    private String senhaNova;
    private String senhaNovaConfirmacao; 

}
