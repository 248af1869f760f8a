/*
 * Maps rows of PAPELUSUARIO to a join entity that pairs one PapelModel with one UsuarioModel. A
 * flag marks the pairing as default, and the entity has the same creator and updater audit fields
 * as PapelModel. Equality rests only on idPapelUsuario, which Hibernate's UUIDGenerator assigns at
 * persist.
 */
package br.com.seltebex.conta.model.papel;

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

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

@Setter
@Getter
@Entity
@Table(name = "PAPELUSUARIO")
@ToString
@EqualsAndHashCode(of = "idPapelUsuario")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PapelUsuarioModel implements EntidadeComLog {

       @Id
       @Column(name = "IDPAPELUSUARIO")
       @GenericGenerator(name = "PapelUsuarioModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator") 
       @GeneratedValue(generator = "PapelUsuarioModelUUIDGenerator")
       UUID idPapelUsuario;

       /**
        * Both links are required many-to-one foreign keys, IDPAPEL and IDUSUARIO, and no
        * uniqueness on the pair is declared in this mapping.
        */
       @NotNull
       @ManyToOne @JoinColumn(name = "IDPAPEL")
       PapelModel papel;

       @NotNull
       @ManyToOne @JoinColumn(name = "IDUSUARIO")
       UsuarioModel usuario;

       @NotNull
       @Column(name = "EHDEFAULT")
       @Type(type = "org.hibernate.type.NumericBooleanType")
       Boolean ehDefault;

       /**
        * All four audit fields are required, so an instance fails validation until each is set.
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
