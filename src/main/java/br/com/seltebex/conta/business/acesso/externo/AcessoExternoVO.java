/*
 * Holds a name and a link as a Lombok @Data bean, with generated getters, setters, equals,
 * hashCode and toString.
 */
package br.com.seltebex.conta.business.acesso.externo;

import lombok.Data;

@Data
public class AcessoExternoVO {

    private String nome;
    private String link;
}
