/*
 * JPA entity for one audit log entry in table LOG. It records the user id, the timestamp, the
 * action, the table name and primary-key value of the affected row, and an optional IP. Its
 * changed fields are ContaLogCampoModel rows that point back here. The campos set is only the
 * inverse side of that link.
 */
package br.com.seltebex.conta.model.log;

import br.com.seltebex.utils.dao.interfaces.ILog;
import br.com.seltebex.utils.dao.interfaces.ILogCampo;
import br.com.seltebex.utils.dao.interfaces.TipoDeLog;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="LOG")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ContaLogModel implements Serializable, ILog {
  private static final long serialVersionUID = 1L;

  @Id
  @GenericGenerator(name = "ContaLogModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "ContaLogModelUUIDGenerator")
  @EqualsAndHashCode.Include
  private UUID idLog;

  @NotNull
  private UUID idUsuario;

  @NotNull
  private Timestamp data;

  /**
   * The action is stored as the enum ordinal. Reordering or inserting TipoDeLog constants would
   * change what existing rows mean.
   */
  @NotNull
  @Enumerated(EnumType.ORDINAL)
  private TipoDeLog acao;

  @NotNull
  @Length(max=255)
  private String nomeTabela;

  @NotNull
  @Length(max=255)
  private String valorChavePrimaria;

  @Length(max=50)
  private String ip;

  /**
   * With mappedBy, adding to this set alone writes nothing. Each ContaLogCampoModel must get
   * setLog pointing here. No cascade is declared, so the fields are persisted on their own.
   */
  @OneToMany(mappedBy="log")
  private Set<ContaLogCampoModel> campos;

  /**
   * The elements are copied into a new HashSet of the concrete type, so later changes to the
   * caller's set don't appear here. Null clears the field. Any element that isn't a
   * ContaLogCampoModel throws ClassCastException.
   */
  public void setCampos(final Set<? extends ILogCampo> campos) {
    if (campos == null) {
      this.campos = null;
    }
    else {
      this.campos = new HashSet<>();
      for (ILogCampo campo: campos) {
        this.campos.add((ContaLogCampoModel) campo);
      }
    }
  }
}
