/*
 * JPA entity for the CHATUSUARIO join table, linking one user to one chat, with creation and
 * update audit fields. Each row records a single membership, so a chat with several users has one
 * row per user.
 */
package br.com.seltebex.conta.model.chat;

import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "CHATUSUARIO")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ChatUsuarioModel implements EntidadeComLog {

	/**
	 * The UUID is generated on persist, and equality and hashCode use only this id, not the chat
	 * and user pair.
	 */
	@Id
	@Column(name = "IDCHATUSUARIO")
	@GenericGenerator(name = "ChatUsuarioUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
	@GeneratedValue(generator = "ChatUsuarioUUIDGenerator")
	@EqualsAndHashCode.Include
	private UUID idChatUsuario;

	/**
	 * Both the chat and the user are required; nothing here prevents two rows for the same pair.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDCHAT")
	private ChatModel chat;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDUSUARIO")
	private UsuarioModel usuario;

	@NotNull
	private UUID idUsuarioCriador;

	@NotNull
	private Timestamp dataCriacao;

	private UUID idUsuarioAtualizador;

	private Timestamp dataAtualizacao;

}
