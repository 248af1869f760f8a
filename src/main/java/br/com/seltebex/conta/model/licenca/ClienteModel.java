/*
 * Maps a row of the CLIENTE table: a UUID key generated by Hibernate, a name of at most 100
 * characters, an integer stored in IDNOSCA, and the user ids and timestamps of creation and last
 * update. Lombok generates its accessors, toString, equals and hashCode. LicencaModel points to it
 * through IDCLIENTE.
 */
package br.com.seltebex.conta.model.licenca;

import br.com.seltebex.utils.dao.interfaces.EntidadeComLog;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.sql.Timestamp;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Data
@EqualsAndHashCode(of = "idCliente")
@Entity
@Table(name = "CLIENTE")
public class ClienteModel implements EntidadeComLog {

    @Id
    @Column(name = "IDCLIENTE")
    @GenericGenerator(name = "ClienteModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
    @GeneratedValue(generator = "ClienteModelUUIDGenerator")
    private UUID idCliente;

    @NotNull
    @Length(max = 100)
    private String nome;

    @NotNull
    @Column(name = "IDNOSCA")
    private Integer idNoSca;

    @NotNull
    private UUID idUsuarioCriador;

    @NotNull
    private Timestamp dataCriacao;

    @NotNull
    private UUID idUsuarioAtualizador;

    @NotNull
    private Timestamp dataAtualizacao;
}
