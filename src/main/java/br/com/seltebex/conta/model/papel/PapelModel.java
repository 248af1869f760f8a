/*
 * Maps rows of the PAPEL table to a JPA entity that ties each PapelModel to one
 * SistemaInstanciaModel, one SistemaModel and one ClienteModel, and gives it a name, an authority
 * level and a one-character flag. Lombok generates the accessors. The class implements
 * EntidadeComLog and carries creator and updater ids with timestamps.
 */
package br.com.seltebex.conta.model.papel;

import br.com.seltebex.conta.model.licenca.ClienteModel;
import br.com.seltebex.conta.model.sistema.SistemaInstanciaModel;
import br.com.seltebex.conta.model.sistema.SistemaModel;
import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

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

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * Equality and hash use only idPapel, which stays null until Hibernate assigns it at persist, so
 * unsaved instances compare on that null value.
 */
@Setter
@Getter
@Entity
@Table(name = "PAPEL")
@ToString
@EqualsAndHashCode(of = "idPapel")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PapelModel implements EntidadeComLog {

       /**
        * Hibernate's UUIDGenerator fills this key when the entity is persisted, so callers leave
        * it unset.
        */
       @Id
       @GenericGenerator(name = "PapelModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator") 
       @GeneratedValue(generator = "PapelModelUUIDGenerator")
       UUID idPapel;

       /**
        * Each of the three links is a required many-to-one foreign key, so validation rejects a
        * row missing its instance, system or client.
        */
       @NotNull
       @ManyToOne @JoinColumn(name = "IDSISTEMAINSTANCIA")
       SistemaInstanciaModel instancia;

       @NotNull
       @ManyToOne @JoinColumn(name = "IDSISTEMA")
       SistemaModel sistema;

       @NotNull
       @ManyToOne @JoinColumn(name = "IDCLIENTE")
       ClienteModel cliente;

       @NotNull
       @Length(max = 100)
       String nome;

       /**
        * ORDINAL stores the constant's position, so the first constant is stored as 0 and the
        * second as 1. Reordering or inserting constants in NivelDeAutoridadePapel changes what
        * stored rows mean.
        */
       @NotNull
       @Enumerated(EnumType.ORDINAL)
       NivelDeAutoridadePapel nivelDeAutoridade;

       /**
        * Column PAPELCIDADAO holds a required string of at most one character.
        */
       @NotNull
       @Column(name = "PAPELCIDADAO")
       @Length(max = 1)
       String papelCidadao;

       /**
        * The creator and updater ids and their timestamps are all required and must be filled
        * before the entity passes validation.
        */
       @NotNull
       UUID idUsuarioCriador;

       @NotNull
       Timestamp dataCriacao;

       @NotNull
       UUID idUsuarioAtualizador;

       @NotNull
       Timestamp dataAtualizacao;

}
