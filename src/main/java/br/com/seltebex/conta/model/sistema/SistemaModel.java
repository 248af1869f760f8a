/*
 * JPA entity for table SISTEMA: a system with a name, a URL, a display order and an optional logo,
 * plus the inverse set of its ModuloModel rows. Lombok builds the accessors, while equality uses
 * only idSistema.
 */
package br.com.seltebex.conta.model.sistema;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.util.Set;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "SISTEMA")
@Data
@EqualsAndHashCode(of = "idSistema")
@ToString
public class SistemaModel {

  @Id
  @Column(name = "IDSISTEMA")
  @GenericGenerator(
      name = "SistemaModelUUIDGenerator",
      strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "SistemaModelUUIDGenerator")
  private UUID idSistema;

  @NotNull
  @Length(max = 100)
  private String nome;

  @NotNull
  @Length(max = 100)
  private String url;

  /**
   * This field is required. Any integer is accepted, and duplicate values across systems are not
   * blocked here.
   */
  @NotNull
  private Integer ordem;

  @Lob
  private byte[] imagemLogo;

  @Length(max = 100)
  private String mimeImagemLogo;

  /**
   * This is the inverse side, so adding to this set alone is not persisted; ModuloModel.sistema
   * must be set. The field stays null on a new object until a setter or Hibernate fills it.
   */
  @OneToMany(mappedBy = "sistema")
  private Set<ModuloModel> modulos;
}
