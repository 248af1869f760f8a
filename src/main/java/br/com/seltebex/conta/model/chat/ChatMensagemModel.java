/*
 * JPA entity for one message in the CHATMENSAGEM table, tied to a chat and to a recipient user,
 * with its status and creation and update audit fields. It implements the interface for logged,
 * logically deleted entities, but its deletion getters always return null and its setters ignore
 * their values, so this entity keeps no deletion data. Equality and hashCode rely only on the
 * generated UUID.
 */
package br.com.seltebex.conta.model.chat;

import br.com.seltebex.conta.model.usuario.UsuarioModel;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLogEExclusaoLogica;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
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
@Table(name = "CHATMENSAGEM")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ChatMensagemModel implements EntidadeComLogEExclusaoLogica {
	 
	/**
	 * Hibernate's UUIDGenerator assigns the id on persist; before that it is null, and two unsaved
	 * messages compare equal because equality uses only this field.
	 */
	@Id
	@Column(name = "IDCHATMENSAGEM")
	@GenericGenerator(name = "ChatMensagemUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
	@GeneratedValue(generator = "ChatMensagemUUIDGenerator")
	@EqualsAndHashCode.Include
	private UUID idChatMensagem;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDCHAT")
	private ChatModel chat;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDDESTINATARIO")
	private UsuarioModel destinatario;
	
	private String mensagem;
	
	/**
	 * Stored as the enum constant's name, so renaming a constant leaves existing rows unreadable
	 * as that value.
	 */
	@NotNull
	@Enumerated(EnumType.STRING)
	private StatusMensagem status;

	@NotNull
	private UUID idUsuarioCriador;

	@NotNull
	private Timestamp dataCriacao;

	private UUID idUsuarioAtualizador;

	private Timestamp dataAtualizacao;

	/**
	 * Always null, so anything reading deletion data treats every message as not deleted.
	 */
	@Override
	public Timestamp getDataExclusao() {
		return null;
	}

	@Override
	public void setDataExclusao(Timestamp dataExclusao) {
	}

	@Override
	public UUID getIdUsuarioExcluidor() {
		return null;
	}

	@Override
	public void setIdUsuarioExcluidor(UUID usuarioExcluidor) {
	}

}
