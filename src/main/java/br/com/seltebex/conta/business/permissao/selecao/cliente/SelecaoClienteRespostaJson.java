package br.com.seltebex.conta.business.permissao.selecao.cliente;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import lombok.Data;

/**
 * Resposta da seleção de cliente: o token reemitido com os dados do sistema escolhido.
 */
@Data
public class SelecaoClienteRespostaJson {

    private String tokenJwt;
    private String idCliente;
    private Boolean ehAdminSeltebex;
    private EsMensagens esMensagens = new EsMensagens();
}
