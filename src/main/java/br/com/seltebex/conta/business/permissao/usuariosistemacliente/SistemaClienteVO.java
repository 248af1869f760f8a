/*
 * A role row with its system and client names and a default-role flag.
 */
package br.com.seltebex.conta.business.permissao.usuariosistemacliente;

import lombok.Data;

import java.util.UUID;

@Data
public class SistemaClienteVO {
    private UUID idPapel;
    private String nomeSistema;
    private String nomeCliente;
    private boolean selecionado;
}
