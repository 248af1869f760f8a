/*
 * JPA entity for table INSTANCIASISTEMA that pairs one SistemaInstanciaModel with one
 * SistemaModel. It has the same shape that InstanciaClienteModel uses for clients, and Lombok
 * generates the accessors.
 */
package br.com.seltebex.conta.model.sistema;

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
 * Identity rests on idInstanciaSistema alone. It is assigned as a UUID when Hibernate persists the
 * row and is null before that.
 */
@Entity
@Table(name = "INSTANCIASISTEMA")
@Data
@EqualsAndHashCode(of = "idInstanciaSistema")
@ToString
public class InstanciaSistemaModel {

  @Id
  @Column(name = "IDINSTANCIASISTEMA")
  @GenericGenerator(
      name = "InstanciaSistemaModelUUIDGenerator",
      strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "InstanciaSistemaModelUUIDGenerator")
  private UUID idInstanciaSistema;

  /**
   * This uses the same join column name as InstanciaClienteModel, so both link tables reach
   * SistemaInstanciaModel through IDSISTEMAINSTANCIA.
   */
  @NotNull
  @ManyToOne
  @JoinColumn(name = "IDSISTEMAINSTANCIA")
  private SistemaInstanciaModel instancia;

  @NotNull
  @ManyToOne
  @JoinColumn(name = "IDSISTEMA")
  private SistemaModel sistema;
}
