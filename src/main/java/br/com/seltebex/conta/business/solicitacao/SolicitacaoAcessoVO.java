/*
 * Flattens a UsuarioSolicitacaoModel access request into a view object that copies its fields and
 * turns the related system, client, status and date into plain text.
 */
package br.com.seltebex.conta.business.solicitacao;

import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;
import lombok.Data;

import java.text.SimpleDateFormat;
import java.util.UUID;

@Data
public class SolicitacaoAcessoVO {
    private UUID idSolicitacao;
    private String idCliente;
    private String nomeCliente;
    private String idSistema;
    private String nomeSistema;
    private String nome;
    private String login;
    private String cpf;
    private String apelido;
    private String senha;
    private String motivo;
    private String papeis;
    private String dataSolicitacao;
    private String situacao;
    private String situacaoNome;
    private String emailConfirmacao;

    /**
     * Reads the sistema, cliente, situacao and dataSolicitacao without null checks, so a request
     * missing any of them throws NullPointerException here.
     */
    public SolicitacaoAcessoVO(UsuarioSolicitacaoModel solicitacao) {
        this.idSolicitacao = solicitacao.getIdSolicitacao();
        this.idSistema = solicitacao.getSistema().getIdSistema().toString();
        this.nomeSistema = solicitacao.getSistema().getNome();
        this.idCliente = solicitacao.getCliente().getIdCliente().toString();
        this.nomeCliente = solicitacao.getCliente().getNome();
        this.nome = solicitacao.getNome();
        this.login = solicitacao.getLogin();
        this.cpf = solicitacao.getCpf();
        this.apelido = solicitacao.getApelido();
        this.motivo = solicitacao.getMotivo();
        this.papeis = solicitacao.getPapeis();
        // Pattern gives day/month/four-digit year and 24-hour time to the minute, with no seconds;
        // a fresh formatter per call avoids sharing a non-thread-safe SimpleDateFormat.
        this.dataSolicitacao = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(solicitacao.getDataSolicitacao());
        this.situacao = solicitacao.getSituacao().getDescricao();
        // Keeps the constant's name() beside its descriptive text in situacao.
        this.situacaoNome = solicitacao.getSituacao().name();
        this.emailConfirmacao = solicitacao.getEmailConfirmacao();
    }

    /**
     * Leaves every field null, to be filled through the Lombok setters.
     */
    public SolicitacaoAcessoVO() {

    }

}
