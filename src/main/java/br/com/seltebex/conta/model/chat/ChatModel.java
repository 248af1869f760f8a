/*
 * JPA entity for a chat in the CHAT table, owned by one client and carrying creation and update
 * audit fields. Messages and chat participants point to it through IDCHAT.
 */
package br.com.seltebex.conta.model.chat;

import br.com.seltebex.conta.model.licenca.ClienteModel;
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
@Table(name = "CHAT")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ChatModel implements EntidadeComLog {
	
	/**
	 * The UUID is generated on persist, and equality and hashCode use only this field, so unsaved
	 * chats with null ids are equal.
	 */
	@Id
	@Column(name = "IDCHAT")
	@GenericGenerator(name = "ChatUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
	@GeneratedValue(generator="ChatUUIDGenerator")
	@EqualsAndHashCode.Include
	private UUID idChat;

	/**
	 * Required by bean validation; each chat belongs to exactly one client through IDCLIENTE.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDCLIENTE")
	private ClienteModel cliente;
	
	@NotNull
	private UUID idUsuarioCriador;
	
	@NotNull
	private Timestamp dataCriacao;
	
	private UUID idUsuarioAtualizador;
	
	private Timestamp dataAtualizacao;
	
}
