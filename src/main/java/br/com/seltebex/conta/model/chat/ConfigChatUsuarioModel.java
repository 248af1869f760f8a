/*
 * Maps one row of CONFIGCHATUSUARIO to a user's chat presence settings: a fixed status, an
 * optional custom status text, a connected flag and audit fields for creation and update.
 * Hibernate assigns the UUID key on persist, and the status takes its values from
 * StatusChatUsuario.
 */
package br.com.seltebex.conta.model.chat;

import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

@Data
@EqualsAndHashCode(of = "idConfigChatUsuario")
@Entity
@Table(name = "CONFIGCHATUSUARIO")
public class ConfigChatUsuarioModel implements EntidadeComLog {

	@Id
	@Column(name = "IDCONFIGCHATUSUARIO")
	@GenericGenerator(name = "ConfigChatUsuarioUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
	@GeneratedValue(generator = "ConfigChatUsuarioUUIDGenerator")
	private UUID idConfigChatUsuario;
	
	@NotNull
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private StatusChatUsuario status;
	private String statusPersonalizado;
	
	@NotNull
	@Column(name = "CONECTADO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean conectado;
	
	@NotNull
	private UUID idUsuarioCriador;
	@NotNull
	private Timestamp dataCriacao;
	private UUID idUsuarioAtualizador;
	private Timestamp dataAtualizacao;
	
}
