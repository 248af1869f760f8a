/*
 * Holds a flat, string-based view of an access request plus a message container, built from a
 * stored request model, from existing messages, or empty. Lombok's @Data generates the accessors,
 * so callers fill the remaining fields, such as password, role ids and system ids, through
 * setters.
 */
package br.com.seltebex.conta.business.solicitacao;

import br.com.seltebex.conta.business.SimNao;
import br.com.seltebex.conta.model.usuario.UsuarioSolicitacaoModel;
import br.com.seltebex.utils.front.mensagem.EsMensagens;
import lombok.Data;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

@Data
public class SolicitacaoAcessoFormulario {

	/**
	 * Created eagerly so every instance starts with a non-null message holder, whichever
	 * constructor runs.
	 */
	private EsMensagens esMensagens = new EsMensagens();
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
	private String cargo;
	private String setor;
	private String dataSolicitacao;
	private String situacao;
	private String situacaoNome;
	private List<String> idsPapeis;
	private String motivoRejeicao;
	private String emailConfirmacao;
	private String senhaEsAdminMd5;
	private SimNao solicitacaoEsAdmin;
	private List<String> idSistemas;

	/**
	 * Copies the model's values and turns ids into strings. System, client and situation must be
	 * non-null or these getter chains throw NullPointerException, and fields not copied here stay
	 * null.
	 */
	public SolicitacaoAcessoFormulario(UsuarioSolicitacaoModel solicitacao) {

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
		this.cargo = solicitacao.getCargo();
		this.setor = solicitacao.getSetor();
		// Renders the date as day/month/year with a 24-hour hour:minute, using the default locale
		// and time zone.
		this.dataSolicitacao = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(solicitacao.getDataSolicitacao());
		this.situacao = solicitacao.getSituacao().getDescricao();
		this.situacaoNome = solicitacao.getSituacao().name();
		this.motivoRejeicao = solicitacao.getMotivoRejeicao();
		this.emailConfirmacao = solicitacao.getEmailConfirmacao();
	}

	/**
	 * Merges the given messages into this instance's own holder instead of storing the passed
	 * object; no other field is set.
	 */
	public SolicitacaoAcessoFormulario(EsMensagens esMensagensParm) {
		this.esMensagens.adicionar(esMensagensParm);
	}

	public SolicitacaoAcessoFormulario() {

	}

}
