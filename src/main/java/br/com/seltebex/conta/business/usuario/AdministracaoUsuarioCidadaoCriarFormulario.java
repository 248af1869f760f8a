/*
 * User-creation form for a citizen, adding a client id to the inherited fields.
 */
package br.com.seltebex.conta.business.usuario;

import lombok.Data;

import java.util.UUID;

@Data
public class AdministracaoUsuarioCidadaoCriarFormulario extends AdministracaoUsuarioCriarFormulario{
    
    UUID idCliente;
}
