/*
 * JPA entity linking a role to an action with an integer permission level, plus the ids and
 * timestamps of its creator and last updater. Each of the three pode methods is true when that
 * level is at least a NivelPermissao threshold. A level that meets a higher threshold therefore
 * also meets every lower one.
 */
package br.com.seltebex.conta.model.papel;

import br.com.seltebex.autorizacao.util.constantes.NivelPermissao;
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

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="PAPELACAO")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PapelAcaoModel implements EntidadeComLog {
  @Id
  @Column(name="IDPAPELACAO")
  @GenericGenerator(name = "PapelAcaoModelUUIDGenerator", strategy = "org.hibernate.id.UUIDGenerator")
  @GeneratedValue(generator = "PapelAcaoModelUUIDGenerator")
  @EqualsAndHashCode.Include
  private UUID idPapelAcao;

  @NotNull
  @ManyToOne
  @JoinColumn(name="IDPAPEL")
  private PapelModel papel;

  @NotNull
  @ManyToOne
  @JoinColumn(name="IDACAO")
  private AcaoModel acao;

  /**
   * A primitive int is never null and starts at 0 on a new instance. Its value is compared
   * directly with NivelPermissao.paraInt() results.
   */
  @NotNull
  @Column(name="NIVELPERMISSAO")
  private int nivelPermissao;

  @NotNull
  private UUID idUsuarioCriador;

  @NotNull
  private Timestamp dataCriacao;

  @NotNull
  private UUID idUsuarioAtualizador;

  @NotNull
  private Timestamp dataAtualizacao;

  /**
   * For example, a level equal to LOGADO_PODE_LER.paraInt() passes this check. The other two
   * methods pass only if their thresholds are no higher.
   */
  public Boolean podeLer() {
    return nivelPermissao >= NivelPermissao.LOGADO_PODE_LER.paraInt();
  }

  public Boolean podeAlterar() {
    return nivelPermissao >= NivelPermissao.LOGADO_PODE_LER_ALTERAR.paraInt();
  }

  public Boolean podeInserirExcluir() {
    return nivelPermissao >= NivelPermissao.LOGADO_PODE_LER_ALTERAR_INSERIR_EXCLUIR.paraInt();
  }
}
