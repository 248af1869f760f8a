/*
 * Lombok @Data holder that ties a role and client to an action, its system and module, and a
 * permission level.
 */
package br.com.seltebex.conta.persistence.papel.cache;

import lombok.Data;

import java.util.UUID;

@Data
public class PapelAcaoCache
{
    private UUID       idPapel;
    private UUID       idCliente;
    private UUID       idAcao;
    private UUID       idSistema;
    private UUID       idModulo;
    private int nivelPermissao;
}
