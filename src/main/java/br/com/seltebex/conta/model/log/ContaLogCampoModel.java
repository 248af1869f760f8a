/*
 * JPA entity for one changed field of an audit log entry, stored in table LOGCAMPO. It holds the
 * field name and its previous and new values, and is linked through IDLOG to the ContaLogModel
 * entry it belongs to.
 */
package br.com.seltebex.conta.model.log;

import br.com.seltebex.utils.dao.interfaces.ILog;
import br.com.seltebex.utils.dao.interfaces.ILogCampo;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="LOGCAMPO")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ContaLogCampoModel implements Serializable, ILogCampo {
  private static final long serialVersionUID = 1L;

  /**
   * Equality and hashCode use only this UUID, which Hibernate's UUIDGenerator fills in on persist.
   * Two unsaved instances both have a null id and so compare equal.
   */
  @Id
  @GenericGenerator(name = "ContaLogCampoModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "ContaLogCampoModelUUIDGenerator")
  @EqualsAndHashCode.Include
  private UUID idLogCampo;

  /**
   * This field is excluded from toString because ContaLogModel prints its campos set. Printing the
   * parent from here would recurse back and forth, and it would also force the lazy load.
   */
  @NotNull
  @JoinColumn(name="IDLOG")
  @ManyToOne(fetch=FetchType.LAZY)
  @ToString.Exclude
  private ContaLogModel log;

  @NotEmpty
  @Length(max=50)
  private String nomeCampo;

  @Length(max=255)
  private String valorAnterior;

  @Length(max=255)
  private String valorNovo;

  /**
   * The setter takes the interface type so code written against ILog can call it. Null passes the
   * cast. Any ILog that isn't a ContaLogModel throws ClassCastException.
   */
  public void setLog(final ILog log) {
    this.log = (ContaLogModel) log;
  }
}
