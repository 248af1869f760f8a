/*
 * Carries one role, its list of actions and the messages for the screen, passed between the
 * business layer and the view.
 */
package br.com.seltebex.conta.business.papel;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class ContaPapelFormulario {

  //region PROPRIEDADES

  private EsMensagens esMensagens;

  private PapelVO papel;

  /**
   * Starts empty so actions can be added without a null check, though setAcoes can still replace
   * it with null.
   */
  private List<AcaoVO> acoes = new ArrayList<>();

  //endregion

  //region CONSTRUTORES

  public ContaPapelFormulario() {
    // Messages exist from construction, so getEsMensagens returns a holder before any operation
    // has run.
    esMensagens = new EsMensagens();
  }

  //endregion

  //region GETS & SETS

  public EsMensagens getEsMensagens() {
    return esMensagens;
  }

  public PapelVO getPapel() {
    return papel;
  }

  public List<AcaoVO> getAcoes() {
    return acoes;
  }

  public void setEsMensagens(EsMensagens esMensagens) {
    this.esMensagens = esMensagens;
  }

  public void setPapel(PapelVO papel) {
    this.papel = papel;
  }

  public void setAcoes(List<AcaoVO> acoes) {
    this.acoes = acoes;
  }

  //endregion
}
