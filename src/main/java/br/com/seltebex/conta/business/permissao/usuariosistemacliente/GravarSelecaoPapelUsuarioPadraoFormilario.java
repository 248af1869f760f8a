/*
 * Form data holding the chosen default role id as a raw string.
 */
package br.com.seltebex.conta.business.permissao.usuariosistemacliente;

import lombok.Data;

@Data
public class GravarSelecaoPapelUsuarioPadraoFormilario {
    private String idPapelSelecionado;

}
