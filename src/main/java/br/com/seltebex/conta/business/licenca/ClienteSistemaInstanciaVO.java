/*
 * Flat carrier for one client/system/instance row. Lombok generates accessors, both constructors,
 * equality and toString, and the controller serializes lists of it to JSON.
 */
package br.com.seltebex.conta.business.licenca;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ClienteSistemaInstanciaVO {
    /**
     * The all-args constructor takes fields in this declaration order, so positional callers
     * depend on it.
     */
    private String nomeCliente;
    private String idSistema;
    private String nomeSistema;
    private String nomeInstancia;
    private String url;
    private String sigla;
    private String img;

}
