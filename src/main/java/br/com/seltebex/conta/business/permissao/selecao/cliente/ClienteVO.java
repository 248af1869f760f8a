package br.com.seltebex.conta.business.permissao.selecao.cliente;

import br.com.seltebex.conta.model.licenca.ClienteModel;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Cliente oferecido na seleção de cliente por sistema.
 */
@Data
@NoArgsConstructor
public class ClienteVO {

    private UUID idCliente;
    private String nome;
    private Integer idNoSca;

    public ClienteVO(ClienteModel cliente) {
        this.idCliente = cliente.getIdCliente();
        this.nome = cliente.getNome();
        this.idNoSca = cliente.getIdNoSca();
    }
}
