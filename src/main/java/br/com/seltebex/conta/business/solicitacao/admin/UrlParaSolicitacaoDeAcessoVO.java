/*
 * Lombok-generated holder for a client name, system name and URL.
 */
package br.com.seltebex.conta.business.solicitacao.admin;

import lombok.Data;

@Data
public class UrlParaSolicitacaoDeAcessoVO {

    private String nomeCliente;
    private String nomeSistema;
    private String url;
}
