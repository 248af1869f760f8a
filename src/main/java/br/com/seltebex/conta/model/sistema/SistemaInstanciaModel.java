/*
 * JPA entity for table SISTEMAINSTANCIA that holds a required name and URL. InstanciaClienteModel
 * and InstanciaSistemaModel reference it through IDSISTEMAINSTANCIA to tie it to clients and
 * systems.
 */
package br.com.seltebex.conta.model.sistema;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "SISTEMAINSTANCIA")
@Data
@EqualsAndHashCode(of = "idSistemaInstancia")
@ToString
public class SistemaInstanciaModel {

  @Id
  @GenericGenerator(
      name = "SistemaInstanciaModelUUIDGenerator",
      strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "SistemaInstanciaModelUUIDGenerator")
  private UUID idSistemaInstancia;

  @NotNull
  @Length(max = 100)
  private String nome;

  /**
   * Validation caps the length at 100, so longer URLs are rejected before they reach the database.
   */
  @NotNull
  @Length(max = 100)
  private String url;

}
