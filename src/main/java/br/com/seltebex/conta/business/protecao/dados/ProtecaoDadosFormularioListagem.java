/*
 * Holds the policy view objects for a listing, along with a total count.
 */
package br.com.seltebex.conta.business.protecao.dados;

import lombok.Data;

import java.util.List;

@Data
public class ProtecaoDadosFormularioListagem {

  private Integer totalCount;
  private List<PoliticaVO> politicas;

}
