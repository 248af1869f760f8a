/*
 * Lombok @Data holder for role filter criteria: client, system and authority level.
 */
package br.com.seltebex.conta.model.papel;

import java.util.UUID;

import lombok.Data;

@Data
public class FiltroPapel {
    private UUID idCliente;
    private UUID idSistema;
    private NivelDeAutoridadePapel autoridade;
}
