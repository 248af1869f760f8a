/*
 * Lombok @Data bean pairing a client id and a client name, both kept as strings rather than as a
 * UUID.
 */
package br.com.seltebex.conta.business.email;

import lombok.Data;

@Data
public class ContaConfiguracaoEnvioEmailListagemVO {

    private String idCliente;
    private String nomeCliente;
}
