package br.com.seltebex.conta.business.permissao.selecao.cliente;

import br.com.seltebex.conta.model.licenca.ClienteModel;

import lombok.NoArgsConstructor;

/**
 * Cliente oferecido na seleção de cliente por sistema: os mesmos dados do cliente da licença.
 */
@NoArgsConstructor
public class ClienteVO extends br.com.seltebex.conta.business.licenca.ClienteVO {

    public ClienteVO(ClienteModel cliente) {
        super(cliente);
    }
}
