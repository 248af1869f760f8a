/*
 * JPA entity for table MODULO, where each module belongs to one SistemaModel through IDSISTEMA.
 * This many-to-one side owns the relation that SistemaModel.modulos mirrors, so setting sistema
 * here is what writes the link.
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
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "MODULO")
@Data
@EqualsAndHashCode(of = "idModulo")
@ToString
public class ModuloModel {

  @Id
  @Column(name = "IDMODULO")
  @GenericGenerator(
      name = "ModuloModelUUIDGenerator",
      strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "ModuloModelUUIDGenerator")
  private UUID idModulo;
  
  @NotNull
  @ManyToOne
  @JoinColumn(name = "IDSISTEMA")
  private SistemaModel sistema;

  @NotNull
  @Length(max = 100)
  private String nome;

  @NotNull
  @Column(name = "IDNOSCA")
  private Integer idNoSca;

  @Length(max = 10)
  private String siglaSistema;

}
