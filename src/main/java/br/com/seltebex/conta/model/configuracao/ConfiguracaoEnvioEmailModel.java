/*
 * Maps one row of CONFIGURACAOENVIOEMAIL to the SMTP settings a client uses to send mail, and
 * links each row to a ClienteModel through IDCLIENTE. Besides host, port, user and password, it
 * holds optional OAuth fields. All four audit fields are required from the first save.
 */
package br.com.seltebex.conta.model.configuracao;

import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;
import br.com.seltebex.utils.mail.ConfiguracaoEnvioEmail;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Length;

@Data
@EqualsAndHashCode(of = "idConfiguracaoEnvioEmail")
@Entity
@Table(name = "CONFIGURACAOENVIOEMAIL")
public class ConfiguracaoEnvioEmailModel implements EntidadeComLog, ConfiguracaoEnvioEmail {

	/**
	 * No generator is declared, so the caller must assign the UUID before persisting.
	 */
	@Id
	private UUID idConfiguracaoEnvioEmail;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDCLIENTE")
	private ClienteModel cliente;
	
	@NotNull
	@Length(max = 250)
	private String smtpHost;
	
	/**
	 * Kept as text of at most nine characters, not as a number.
	 */
	@NotNull
	@Length(max = 9)
	private String smtpPort;
	
	@NotNull
	@Length(max = 250)
	private String smtpUser;
	
	/**
	 * Validation accepts at most 32 characters.
	 */
	@NotNull
	@Length(max = 32)
	private String smtpPassword;
	
	// Nullable columns (Atualizacao448): only the senders with pre-registered OAuth credentials fill them.
	private String clientId;
	private String clientSecret;
	private String refreshToken;
	
	@NotNull
	private UUID idUsuarioCriador;
	@NotNull
	private Timestamp dataCriacao;
	@NotNull
	private UUID idUsuarioAtualizador;
	@NotNull
	private Timestamp dataAtualizacao;
	
}
