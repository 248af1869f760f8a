/*
 * Pairs one policy view object with the messages reporting a lookup or update result.
 */
package br.com.seltebex.conta.business.protecao.dados;

import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

@Data
public class ProtecaoDadosFormulario {

  private PoliticaVO politica = new PoliticaVO();
  private EsMensagens esMensagens;

}
