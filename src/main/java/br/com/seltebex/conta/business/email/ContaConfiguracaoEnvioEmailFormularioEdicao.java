/*
 * Holds the edit form for a client's SMTP settings. Lombok @Data generates the accessors, and the
 * client id travels as text, parsed to a UUID only when asked.
 */
package br.com.seltebex.conta.business.email;

import br.com.seltebex.utils.front.mensagem.EsMensagens;

import java.util.UUID;

import lombok.Data;

@Data
public class ContaConfiguracaoEnvioEmailFormularioEdicao {
	private EsMensagens esMensagens = new EsMensagens();
	
	private String idCliente;
	private String nomeCliente;
	
	// REMETENTE
	private String smtpUser;
	// SENHA
	private String smtpPassword;
	// SERVIDOR SMTP
	private String smtpHost;
	// PORTA SMTP
	private String smtpPort;
	
	/**
	 * Returns null instead of throwing for a missing or malformed id; callers treat null as no
	 * valid client.
	 */
	public UUID pegarIdClienteUuid() {
		try {
			return UUID.fromString(idCliente);
		}catch (Exception e) {
			return null;
		}
	}
	
}
