/*
 * JPA entity for an action in table ACAO. Each action belongs to a module and may sit under a
 * parent action through IDACAOPAI, which forms a tree. The derived getters walk up the parent
 * chain to give the depth, a sortable order key and a breadcrumb description. Each walk is capped
 * so that a cycle in the data cannot recurse without end.
 */
package br.com.seltebex.conta.model.papel;

import br.com.seltebex.conta.model.sistema.ModuloModel;
import br.com.seltebex.utils.tratamento.TrataNulo;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.validation.constraints.NotNull;

import java.text.DecimalFormat;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.Type;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="ACAO")
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class AcaoModel {
  /**
   * No generator is declared, so the id must be set before persisting.
   */
  @Id
  @Column(name="IDACAO")
  @EqualsAndHashCode.Include
  private UUID idAcao;

  @NotNull
  @ManyToOne
  @JoinColumn(name="IDMODULO")
  private ModuloModel modulo;

  @NotNull
  @Length(max = 255)
  private String descricao;

  @NotNull
  private Integer ordem;

  /**
   * The Boolean is mapped to a numeric 0/1 column named SOMENTEEQUIPLANO.
   */
  @NotNull
  @Column(name="SOMENTEEQUIPLANO")
  @Type(type="org.hibernate.type.NumericBooleanType")
  private Boolean somenteSeltebex;

  @Length(max = 255)
  private String icone;

  @Length(max = 255)
  private String link;

  @Length(max = 255)
  private String classe;

  @ManyToOne
  @JoinColumn(name="IDACAOPAI")
  private AcaoModel acaoPai;

  /**
   * Returns the depth in the tree, where a root is 1. For example, an action whose parent has no
   * parent returns 2.
   */
  public Integer getNivel() {
    return getNivelProtegendoContraStackOverflow(1);
  }

  private Integer getNivelProtegendoContraStackOverflow(Integer tentativa) {
    final Integer MAXIMO_TENTATIVAS = 10;

    // Past ten steps the current node counts as 1, so the result is at most 11 and is bounded
    // rather than exact when the data has a cycle.
    if (tentativa > MAXIMO_TENTATIVAS) {
      return 1;
    }
    if (acaoPai == null) {
      return 1;
    }
    return 1 + acaoPai.getNivelProtegendoContraStackOverflow(tentativa + 1);
  }

  public String getOrdemComPai() {
    return getOrdemComPaiProtegendoContraStackOverflow(1);
  }

  private String getOrdemComPaiProtegendoContraStackOverflow(Integer tentativa) {
    final Integer MAXIMO_TENTATIVAS = 10;
    // Each level adds its ordem zero-padded to three digits, with parents first, so that string
    // sorting follows tree order. For example, parent ordem 2 with child 15 gives "002015". Values
    // above 999 print more digits and lose the fixed width.
    DecimalFormat fmt = new DecimalFormat("000");
    String ordemStr = fmt.format(TrataNulo.getInteger(ordem));
    // The cap is checked before recursing, so at most eleven levels are joined.
    if (acaoPai != null && tentativa <= MAXIMO_TENTATIVAS) {
      ordemStr = acaoPai.getOrdemComPaiProtegendoContraStackOverflow(tentativa + 1) + ordemStr;
    }
    return ordemStr;
  }

  public String getDescricaoComPai() {
    return getDescricaoComPaiProtegendoContraStackOverflow(1);
  }

  private String getDescricaoComPaiProtegendoContraStackOverflow(Integer tentativa) {
    final Integer MAXIMO_TENTATIVAS = 10;

    if (tentativa > MAXIMO_TENTATIVAS) {
      return descricao;
    }
    if (acaoPai == null) {
      return descricao;
    }
    // Descriptions are joined root first with " > ". For example, parent "Cadastros" and child
    // "Clientes" give "Cadastros > Clientes".
    return acaoPai.getDescricaoComPaiProtegendoContraStackOverflow(tentativa + 1) + " > " + descricao;
  }
}
