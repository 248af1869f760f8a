/*
 * JPA entity for table INSTANCIACLIENTE that links one SistemaInstanciaModel to one ClienteModel,
 * with one row per link. Both references are required, and Lombok generates the getters and
 * setters.
 */
package br.com.seltebex.conta.model.sistema;

import br.com.seltebex.conta.model.licenca.ClienteModel;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

/**
 * Equality and hash code use only idInstanciaCliente. Hibernate fills that id with a generated
 * UUID when it persists the row, so two unsaved objects both have a null id and compare equal.
 */
@Entity
@Table(name = "INSTANCIACLIENTE")
@Data
@EqualsAndHashCode(of = "idInstanciaCliente")
@ToString
public class InstanciaClienteModel {

  @Id
  @Column(name = "IDINSTANCIACLIENTE")
  @GenericGenerator(
      name = "InstanciaSistemaModelUUIDGenerator",
      strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "InstanciaSistemaModelUUIDGenerator")
  private UUID idInstanciaCliente;

  /**
   * Many link rows may point at the same instance. The foreign key is stored in column
   * IDSISTEMAINSTANCIA.
   */
  @NotNull
  @ManyToOne
  @JoinColumn(name = "IDSISTEMAINSTANCIA")
  private SistemaInstanciaModel instancia;

  @NotNull
  @ManyToOne
  @JoinColumn(name = "IDCLIENTE")
  private ClienteModel cliente;
}
