package br.com.seltebex.conta.business.permissao.sistema;

import java.util.UUID;

import lombok.Data;

/**
 * Uma instância de um sistema em que o usuário pode entrar. A url já inclui o caminho do sistema.
 */
@Data
public class InstanciaSistemaVO {

    private UUID idCliente;
    private String nomeCliente;
    private String nome;
    private String url;
    private UUID idPapel;
    /**
     * True quando idPapel é o papel padrão do usuário.
     */
    private boolean selecionado;
}
