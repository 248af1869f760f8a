/*
 * Response holder for a client's external accesses, starting as an empty list.
 */
package br.com.seltebex.conta.business.acesso.externo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AcessoExternoFormulario {

    private List<AcessoExternoVO> acessoExterno = new ArrayList<>();

}
