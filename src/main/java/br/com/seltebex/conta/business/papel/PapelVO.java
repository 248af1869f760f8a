/*
 * Flat copy of a PapelModel's ids, names and authority level; Lombok adds getters, setters,
 * equals, hashCode and toString.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.conta.model.papel.NivelDeAutoridadePapel;
import br.com.seltebex.conta.model.papel.PapelModel;

import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PapelVO {

  /**
   * Reads through the model's cliente, sistema and instancia, so the model and each of these must
   * be non-null or a NullPointerException is thrown.
   */
  public PapelVO(PapelModel papel) {
    this.idPapel = papel.getIdPapel();
    this.nomeCliente = papel.getCliente().getNome();
    this.idCliente = papel.getCliente().getIdCliente();
    this.nomeSistema = papel.getSistema().getNome();
    this.idSistema = papel.getSistema().getIdSistema();
    this.nomePapel = papel.getNome();
    this.nivelDeAutoridade = papel.getNivelDeAutoridade();
    this.idSistemaInstancia = papel.getInstancia().getIdSistemaInstancia();
  }

  /**
   * Leaves every field null, to be filled through the setters.
   */
  public PapelVO() {}

  private UUID idPapel;
  private UUID idCliente;
  private UUID idSistema;
  private String nomeCliente;
  private String nomeSistema;
  private String nomePapel;
  private NivelDeAutoridadePapel nivelDeAutoridade;
  private UUID idSistemaInstancia;
}
